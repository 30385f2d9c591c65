/*
 * Loads the next page of goods when the scroll listener reports the bottom; a false flag does
 * nothing.
 */
package cn.ixlalor.wantease.activity;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

class SearchGoodsScrollListener implements OnScrollToBottomListener {
	final SearchGoodsActivity activity;

	SearchGoodsScrollListener(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollToBottom(boolean atBottom) {
		if (atBottom) {
			// 加载更多
			activity.loadGoods();
		}
	}
}
