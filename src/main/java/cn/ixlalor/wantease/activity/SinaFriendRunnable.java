/*
 * Calls the activity's updateAdapter for SinaFriendListener, which posts this runnable with
 * runOnUiThread.
 */
package cn.ixlalor.wantease.activity;

class SinaFriendRunnable implements Runnable {

    final SinaFriendListener listener;

    SinaFriendRunnable(SinaFriendListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateAdapter();
    }
}
