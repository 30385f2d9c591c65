/*
 * Pull-down reloads the goods search results; pull-up does nothing.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final SearchGoodsActivity activity;

	SearchGoodsRefreshListener(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The loading flag drops a pull that arrives while a load runs; it is set before reload is
		// called.
		if (!activity.loading) {
			activity.loading = true;
			activity.reload();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}
}
