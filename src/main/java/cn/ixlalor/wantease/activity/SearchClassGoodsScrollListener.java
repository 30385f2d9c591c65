package cn.ixlalor.wantease.activity;

import com.handmark.pulltorefresh.library.e;

/**
 * The reachedEnd flag blocks a second page load until the response handler clears it in onFinish.
 */
class SearchClassGoodsScrollListener implements e {
	final SearchClassGoodsActivity activity;

	SearchClassGoodsScrollListener(SearchClassGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(boolean needRefresh) {
		if (!activity.reachedEnd) {
			activity.reachedEnd = true;
			activity.loadGoods(activity.keyword);
		}
	}
}
