/*
 * Receives pull-to-refresh callbacks for a StaggeredGridView and takes no action on them.
 */
package cn.ixlalor.wantease.weiget;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GridRefreshListener implements PullToRefreshBase.OnRefreshListener<StaggeredGridView> {

    @Override
    public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {

    }
}
