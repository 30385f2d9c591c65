/*
 * When run, ends the pull-to-refresh animation on the bad evaluation list view and on no other
 * list.
 */
package cn.ixlalor.wantease.activity;

class EvaluateListThirdStopRefreshRunnable implements Runnable {
    final EvaluateListActivity activity;

    EvaluateListThirdStopRefreshRunnable(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.badListView.onRefreshComplete();
    }
}
