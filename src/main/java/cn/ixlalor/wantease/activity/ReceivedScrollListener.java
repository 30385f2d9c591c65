/*
 * Starts paging of the received list while scrolling and keeps receivedPageSize tracking the first
 * visible row.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class ReceivedScrollListener implements AbsListView.OnScrollListener {
	
	final SendGiftCardActivity activity;
	
	ReceivedScrollListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list is reached
		if(!activity.receivedLoading){
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				// Example: with receivedPageSize 10 and the first visible row 4, nothing loads
				// even at the list's end.
				if (firstVisibleItem >= activity.receivedPageSize) {
					activity.loadReceived();
				}
			}
		}
		if (firstVisibleItem != activity.receivedPageSize) {
			// Once receivedPageSize is 1 it never changes here, and a first visible row of 0 never
			// overwrites it.
			if (activity.receivedPageSize != 1 && firstVisibleItem != 0) {
				activity.receivedPageSize = firstVisibleItem;
			}
		}
		
	}
}
