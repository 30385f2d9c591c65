/*
 * Relays a click on its view to DiscoverFragment_.onClick, which picks the action by the view
 * given.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class DiscoverClickListener5 implements View.OnClickListener {
    final DiscoverFragment_ owner;

    DiscoverClickListener5(DiscoverFragment_ discoverFragment_) {
        super();
        this.owner = discoverFragment_;
    }

    @Override
    public void onClick(View hot2)
    {
        this.owner.onClick(hot2);
    }
}
