/*
 * When run, puts the activity's pull-to-refresh list into its refreshing state by calling
 * setRefreshing.
 */
package cn.ixlalor.wantease.activity;

class StoreCollectionRefreshRunnable implements Runnable {
	final StoreCollectionActivity activity;
	StoreCollectionRefreshRunnable(StoreCollectionActivity activity_) {
		activity = activity_;
	}

	@Override
	public void run() {
		activity.refreshListView.setRefreshing();
	}
}
