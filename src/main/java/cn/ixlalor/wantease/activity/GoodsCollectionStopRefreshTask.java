/*
 * A Runnable that ends the refreshing state of the host's favorites list and hides its
 * pull-to-refresh indicator.
 */
package cn.ixlalor.wantease.activity;

// 停止刷新
class GoodsCollectionStopRefreshTask implements java.lang.Runnable {
    final GoodsCollectionActivity activity;


    GoodsCollectionStopRefreshTask(GoodsCollectionActivity host) {
        activity = host;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
