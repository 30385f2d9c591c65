/*
 * A Runnable that tells the activity's pull-to-refresh chat list its refresh is complete.
 */
package cn.ixlalor.wantease.activity;

class ContactServiceDelayedRunnable implements Runnable {
    final ContactServiceActivity activity;

    ContactServiceDelayedRunnable(ContactServiceActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
