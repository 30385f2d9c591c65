/*
 * Starts paging of the unsent list while scrolling and keeps notSentPageSize tracking the first
 * visible row.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class NotSentScrollListener implements AbsListView.OnScrollListener {
	
	final SendGiftCardActivity activity;
	
	NotSentScrollListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list is reached
		if(!activity.notSentLoading){
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				// Example: with notSentPageSize 10 and the first visible row 4, nothing loads even
				// at the list's end.
				if (firstVisibleItem >= activity.notSentPageSize) {
					activity.loadNotSent();
				}
			}
		}
		
		if (firstVisibleItem != activity.notSentPageSize) {
			// Once notSentPageSize is 1 it never changes here, and a first visible row of 0 never
			// overwrites it.
			if (activity.notSentPageSize != 1 && firstVisibleItem != 0) {
				activity.notSentPageSize = firstVisibleItem;
			}
		}
		
	}
	
}
