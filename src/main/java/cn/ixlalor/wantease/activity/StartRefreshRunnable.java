/*
 * Runnable that switches the WishOrderActivity grid into its pull-to-refresh refreshing state when
 * run.
 */
package cn.ixlalor.wantease.activity;

class StartRefreshRunnable implements Runnable {
    final WishOrderActivity activity;

    StartRefreshRunnable(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void run() {
        this.activity.gridView.setRefreshing();
    }
}
