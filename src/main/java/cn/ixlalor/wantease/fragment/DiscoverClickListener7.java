/*
 * Click listener that forwards every clicked view to ADiscoverFragment_.onViewClicked and keeps no
 * state of its own.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener7 implements View.OnClickListener {
    final ADiscoverFragment_ fragment;

    DiscoverClickListener7(ADiscoverFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {

        fragment.onViewClicked(view);
    }
}
