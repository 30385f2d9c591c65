package cn.ixlalor.wantease.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only the pull down callback reloads; the loading flag stops overlapping requests.
 */
class SearchGoodsRefreshListener implements PullToRefreshBase.d<ScrollView> {
	final SearchGoodsActivity activity;

	SearchGoodsRefreshListener(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		if (!activity.loading) {
			activity.loading = true;
			activity.reload();
		}
	}

	@Override
	public void b(PullToRefreshBase<ScrollView> refreshView) {
	}
}
