/*
 * Connects a second pull-to-refresh list to the host activity. Pulling down resets the center
 * evaluations, and pulling up calls loadEvaluates with flag 1, which sets it apart from the
 * comment list's flag 0.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodDetailGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodDetailActivity activity;
    GoodDetailGoodsRefreshListener(GoodDetailActivity host){
        activity = host;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        //刷新
        activity.resetCenterEvaluates();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        //滑动加载数据
        activity.loadEvaluates(1);
    }
}
