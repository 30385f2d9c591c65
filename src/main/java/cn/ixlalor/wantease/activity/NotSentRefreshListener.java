package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NotSentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final SendGiftCardActivity activity;
	
	NotSentRefreshListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Each pull gesture goes to reloadNotSent. This listener keeps no state of its own.
		activity.reloadNotSent();
	}
	
}
