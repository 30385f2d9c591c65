/*
 * Pull-to-refresh listener for the class goods scroll view: every pull calls the activity's reload
 * directly.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchClassGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	final SearchClassGoodsActivity activity;

	SearchClassGoodsRefreshListener(SearchClassGoodsActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.reload();
	}
}
