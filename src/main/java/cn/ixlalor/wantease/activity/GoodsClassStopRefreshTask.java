/*
 * A Runnable that ends the pull-to-refresh animation on the host activity's scroll view.
 */
package cn.ixlalor.wantease.activity;

class GoodsClassStopRefreshTask implements Runnable {
    final GoodsClassActivity activity;

    GoodsClassStopRefreshTask(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void run() {
        activity.scrollView.onRefreshComplete();
    }
}
