/*
 * Pull-to-refresh handler for the order list: each pull gesture reloads whichever tab the activity
 * is showing, passing its current tabIndex to resetTabData.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AllRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final AllOrderActivity activity;
	
	AllRefreshListener(AllOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.resetTabData(activity.tabIndex);
	}
	
}
