/*
 * Pull-to-refresh handler for the received gift card list; each pull gesture hands off to the
 * activity's reloadReceived method.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReceivedRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final SendGiftCardActivity activity;
	
	ReceivedRefreshListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadReceived();
	}
}
