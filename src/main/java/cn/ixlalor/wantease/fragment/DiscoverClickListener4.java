/*
 * Hands a click on its view to DiscoverFragment_.onClick, which chooses the action from that view.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener4 implements View.OnClickListener {
    final DiscoverFragment_ owner;

    DiscoverClickListener4(DiscoverFragment_ discoverFragment_) {
        super();
        this.owner = discoverFragment_;
    }

    @Override
    public void onClick(View hot1)
    {
        this.owner.onClick(hot1);
    }
}
