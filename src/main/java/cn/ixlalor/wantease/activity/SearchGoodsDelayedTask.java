/*
 * Runnable that calls the goods search activity's reload each time it runs.
 */
package cn.ixlalor.wantease.activity;

class SearchGoodsDelayedTask implements Runnable {
	final SearchGoodsActivity activity;

	SearchGoodsDelayedTask(SearchGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//刷新
		activity.reload();
	}
}
