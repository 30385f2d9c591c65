/*
 * Calls loadMessages when the visible rows reach the end of the list, for example first index 10
 * plus 8 visible rows of 18 items. This happens only while nothing is loading and the first
 * visible index has not moved back past the last value kept in firstPage.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class SystemSendScrollListener implements AbsListView.OnScrollListener {
	final SystemSendActivity activity;
	SystemSendScrollListener(SystemSendActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {

	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
		if (!activity.refreshing && (i + i1) >= i2) {
			if (i >= activity.firstPage) {
				activity.loadMessages();
				activity.refreshing = true;
			}
		}
		if (i != activity.firstPage) {
			activity.firstPage = i;
		}
	}
}
