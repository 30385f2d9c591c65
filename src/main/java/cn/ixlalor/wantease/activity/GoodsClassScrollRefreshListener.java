/*
 * Reloads the goods class screen's data by calling the host activity's refreshData when the user
 * pulls its scroll view to refresh.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 滑动刷新监听
class GoodsClassScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final GoodsClassActivity activity;

    GoodsClassScrollRefreshListener(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshBase) {
        activity.refreshData();
    }
}
