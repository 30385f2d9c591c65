/*
 * Drives the favorites list's pull-to-refresh. Pulling down enables both pull directions and
 * reloads through refreshData. Pulling up fetches more through loadCollect.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

//刷新监听
class GoodsCollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodsCollectionActivity activity;

    GoodsCollectionRefreshListener(GoodsCollectionActivity host) {
        activity = host;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // The mode is set to BOTH before each reload, so pulling up is enabled again.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.loadCollect();
    }
}
