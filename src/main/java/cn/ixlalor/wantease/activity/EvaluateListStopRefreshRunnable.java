/*
 * When run, completes the pull-to-refresh state of the good evaluation list view, leaving the
 * other two lists untouched.
 */
package cn.ixlalor.wantease.activity;

class EvaluateListStopRefreshRunnable implements Runnable {
    final EvaluateListActivity activity;

    EvaluateListStopRefreshRunnable(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goodListView.onRefreshComplete();
    }
}
