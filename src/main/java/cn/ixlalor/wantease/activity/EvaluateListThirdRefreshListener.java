/*
 * Pull-to-refresh listener for the third evaluation list. Pulling down calls reloadBadList, and
 * pulling up calls loadPage with index 2, the number the tab click listener gives the bad tab.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 坏评
 */
class EvaluateListThirdRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EvaluateListActivity activity;

    EvaluateListThirdRefreshListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reloadBadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(2);
    }
}
