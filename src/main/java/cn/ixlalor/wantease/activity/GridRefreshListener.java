/*
 * Pull-to-refresh listener for the wish-list grid. Each pull calls WishOrderActivity.reloadList to
 * fetch the list again.
 */
package cn.ixlalor.wantease.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final WishOrderActivity activity;

    GridRefreshListener(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
        this.activity.reloadList();
    }
}
