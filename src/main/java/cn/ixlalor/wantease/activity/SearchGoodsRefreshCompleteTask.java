/*
 * Runnable that tells the activity's pull-to-refresh view the refresh is complete, ending its
 * indicator.
 */
package cn.ixlalor.wantease.activity;

class SearchGoodsRefreshCompleteTask implements Runnable {
	final SearchGoodsActivity activity;

	SearchGoodsRefreshCompleteTask(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 完成刷新
		activity.refreshView.onRefreshComplete();
	}

}
