/*
 * Pull-to-refresh listener for the first evaluation list. Pulling down calls reloadGoodList, and
 * pulling up calls the activity's loadPage with index 0, the number EvaluateListTabClickListener
 * gives the good tab.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 好评
 */
class EvaluateListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EvaluateListActivity activity;

    EvaluateListRefreshListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reloadGoodList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(0);
    }
}
