/*
 * A runnable that, when run, ends the pull-to-refresh state of the activity's centerEvaList.
 */
package cn.ixlalor.wantease.activity;

class GoodDetailSecondRefreshTask implements Runnable {
    final GoodDetailActivity activity;

    GoodDetailSecondRefreshTask(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.centerEvaList.onRefreshComplete();
    }
}
