/*
 * When run, ends the refresh animation on the activity's pull-to-refresh list by calling
 * onRefreshComplete.
 */
package cn.ixlalor.wantease.activity;

class StoreCollectionStopRefreshRunnable implements Runnable {
	final StoreCollectionActivity activity;
	StoreCollectionStopRefreshRunnable(StoreCollectionActivity activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		activity.refreshListView.onRefreshComplete();
	}
}
