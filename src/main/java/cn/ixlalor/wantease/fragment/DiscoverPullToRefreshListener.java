/*
 * Two-way refresh listener for the staggered share grid. Pulling down calls loadShareList to
 * reload the list, and pulling up calls requestShareData to fetch more.
 */
package cn.ixlalor.wantease.fragment;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DiscoverPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<StaggeredGridView> {

    final DiscoverFragment fragment;

    DiscoverPullToRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
        fragment.loadShareList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
        fragment.requestShareData();
    }
}
