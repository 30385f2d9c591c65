/*
 * Runnable that ends the pull-to-refresh indicator by calling onRefreshComplete on the activity's
 * refresh view.
 */
package cn.ixlalor.wantease.activity;

class SearchClassGoodsRefreshTask implements Runnable {
	final SearchClassGoodsActivity activity;

	SearchClassGoodsRefreshTask(SearchClassGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshView.onRefreshComplete();
	}
}
