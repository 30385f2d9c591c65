/*
 * A Runnable that ends the brand list's pull-to-refresh animation when run, for posting to happen
 * later.
 */
package cn.ixlalor.wantease.activity;

class DesignerBrandStopRefreshTask implements Runnable {

    final DesignerBrandActivity activity;

    DesignerBrandStopRefreshTask(DesignerBrandActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
