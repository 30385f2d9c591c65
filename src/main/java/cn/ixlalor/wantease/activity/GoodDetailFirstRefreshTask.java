/*
 * A runnable that, when run, ends the pull-to-refresh state of the activity's goodEvaList.
 */
package cn.ixlalor.wantease.activity;

class GoodDetailFirstRefreshTask implements Runnable {
    final GoodDetailActivity activity;

    GoodDetailFirstRefreshTask(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodEvaList.onRefreshComplete();
    }
}
