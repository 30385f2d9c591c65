/*
 * When run, ends the pull-to-refresh animation on the activity's centre evaluation list view only.
 */
package cn.ixlalor.wantease.activity;

class EvaluateListSecondStopRefreshRunnable implements Runnable {
    final EvaluateListActivity activity;

    EvaluateListSecondStopRefreshRunnable(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.centerListView.onRefreshComplete();
    }
}
