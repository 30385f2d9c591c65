/*
 * Forwards each click it receives, with the clicked view, unchanged to the fragment's
 * onViewClicked handler.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener6 implements View.OnClickListener {

    final ADiscoverFragment_ fragment;

    DiscoverClickListener6(ADiscoverFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
