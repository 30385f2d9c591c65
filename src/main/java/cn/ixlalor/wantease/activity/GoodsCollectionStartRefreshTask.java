/*
 * A Runnable that puts the host's favorites list into its refreshing state, showing the
 * pull-to-refresh indicator.
 */
package cn.ixlalor.wantease.activity;

//开始刷新ListView
class GoodsCollectionStartRefreshTask implements java.lang.Runnable {
    final GoodsCollectionActivity activity;

    GoodsCollectionStartRefreshTask(GoodsCollectionActivity host) {
        activity = host;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
    }
}
