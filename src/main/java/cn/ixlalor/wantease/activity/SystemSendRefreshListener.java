/*
 * Pulling down calls the activity's reload. Pulling up does nothing here, because the scroll
 * listener loads further pages.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SystemSendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SystemSendActivity activity;
	SystemSendRefreshListener(SystemSendActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		activity.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

	}
}
