/*
 * Pull-to-refresh listener for the second evaluation list. Pulling down calls reloadCenterList,
 * and pulling up calls loadPage with index 1, the number the tab click listener gives the centre
 * tab.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 中评
 */
class EvaluateListSecondRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EvaluateListActivity activity;

    EvaluateListSecondRefreshListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reloadCenterList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(1);
    }
}
