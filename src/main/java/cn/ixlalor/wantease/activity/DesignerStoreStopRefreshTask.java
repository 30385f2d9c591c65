/*
 * A Runnable that ends the store detail scroll view's pull-to-refresh animation when run, for
 * posting to happen later.
 */
package cn.ixlalor.wantease.activity;

class DesignerStoreStopRefreshTask implements Runnable {

    final DesignerStoreDetailActivity activity;

    DesignerStoreStopRefreshTask(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.onRefreshComplete();
    }
}
