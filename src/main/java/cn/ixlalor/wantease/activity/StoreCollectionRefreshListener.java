/*
 * Drives paging for the collection list. Pulling down lets the list be pulled from both ends and
 * calls reloadCollects, while pulling up calls loadNextPage to fetch the next page.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoreCollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final StoreCollectionActivity activity;
	StoreCollectionRefreshListener(StoreCollectionActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.reloadCollects();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		activity.loadNextPage();
	}

}
