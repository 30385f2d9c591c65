/*
 * On a pull-to-refresh of the gift grid, asks DiscoverFragment to load its gift list; nothing else
 * happens here.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新listener
 */
class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<GridView> {

    final DiscoverFragment owner;

    PullRefreshListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView)
    {
        this.owner.loadGiftList();
    }
}
