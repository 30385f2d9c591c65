package cn.ixlalor.wantease.activity;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

/**
 * The pageLoading flag blocks a second page load until the response handler clears it in onFinish.
 */
class SearchClassGoodsScrollListener implements OnScrollToBottomListener {
	final SearchClassGoodsActivity activity;

	SearchClassGoodsScrollListener(SearchClassGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollToBottom(boolean needRefresh) {
		if (!activity.pageLoading) {
			activity.pageLoading = true;
			activity.loadGoods(activity.keyword);
		}
	}
}
