package cn.ixlalor.wantease.fragment;

import android.view.View;

/**
 * Click listener passing every clicked view to NewMineFragment_.handleClick; the fragment is its
 * only state.
 */
class MineFragmentClickListener implements View.OnClickListener {

    final NewMineFragment_ fragment;

    MineFragmentClickListener(NewMineFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.handleClick(view);
    }
}
