/*
 * Connects a two-way pull-to-refresh list to the host activity. Pulling down resets the goods
 * evaluations, and pulling up loads more of them through loadEvaluates with flag 0.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 数据刷新监听 */
class GoodDetailCommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodDetailActivity activity;
    GoodDetailCommentRefreshListener(GoodDetailActivity host) {
        activity = host;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.resetGoodEvaluates();
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadEvaluates(0);
    }
}
