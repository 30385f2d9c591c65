package cn.ixlalor.wantease.fragment;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to HomeFragment_'s shared onClick handler without
 * any other work.
 */
class HomeClickListener10 implements View.OnClickListener {

    final HomeFragment_ fragment;

    HomeClickListener10(HomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
