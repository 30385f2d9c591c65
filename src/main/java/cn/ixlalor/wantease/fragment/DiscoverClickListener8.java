/*
 * Forwards each click, with the clicked view, to ADiscoverFragment_.onViewClicked, and keeps no
 * state of its own.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener8 implements View.OnClickListener {
    final ADiscoverFragment_ fragment;

    DiscoverClickListener8(ADiscoverFragment_ aDiscoverFragment_) {
        this.fragment = aDiscoverFragment_;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
