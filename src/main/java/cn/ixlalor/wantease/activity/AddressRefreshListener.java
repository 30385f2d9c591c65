/*
 * Connects the address list's pull-to-refresh control to the activity: pulling down reloads
 * through refreshList, and pulling up does nothing, so the list has no load-more step.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final AddressActivity activity;

    AddressRefreshListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
