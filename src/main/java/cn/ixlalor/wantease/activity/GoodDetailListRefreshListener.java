/*
 * Handles pull-to-refresh on an evaluation list. Pulling down calls resetBadEvaluates, and pulling
 * up calls loadEvaluates(2); 2 is the type that GoodDetailEvalHandler appends to badEvaluates.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodDetailListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GoodDetailActivity activity;

    GoodDetailListRefreshListener(GoodDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.resetBadEvaluates();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.loadEvaluates(2);
    }
}
