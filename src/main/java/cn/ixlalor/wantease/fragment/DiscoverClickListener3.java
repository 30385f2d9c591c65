/*
 * Sends a click on its view on to DiscoverFragment_.onClick, which branches on the view passed.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener3 implements View.OnClickListener {
    final DiscoverFragment_ owner;

    DiscoverClickListener3(DiscoverFragment_ discoverFragment_) {
        super();
        this.owner = discoverFragment_;
    }

    @Override
    public void onClick(View cach3)
    {
        this.owner.onClick(cach3);
    }
}
