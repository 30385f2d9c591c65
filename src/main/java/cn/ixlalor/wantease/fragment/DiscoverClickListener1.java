/*
 * Forwards a click on its view to DiscoverFragment_.onClick, which decides what to do from the
 * view it is given.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

/**
 * DiscoverClickListener1
 *
 *
 */
class DiscoverClickListener1 implements View.OnClickListener {
    final DiscoverFragment_ owner;

    DiscoverClickListener1(DiscoverFragment_ discoverFragment_) {
        super();
        this.owner = discoverFragment_;
    }

    @Override
    public void onClick(View cach1)
    {
        this.owner.onClick(cach1);
    }
}
