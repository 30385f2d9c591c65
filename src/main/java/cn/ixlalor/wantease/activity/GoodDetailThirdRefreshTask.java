/*
 * A runnable that, when run, ends the pull-to-refresh state of the activity's badEvaList.
 */
package cn.ixlalor.wantease.activity;

class GoodDetailThirdRefreshTask implements Runnable {
    final GoodDetailActivity activity;

    GoodDetailThirdRefreshTask(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.badEvaList.onRefreshComplete();
    }
}
