/*
 * Leaves the splash screen on tap: it starts MainActivity_ and finishes the splash activity, so
 * back does not return to it.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SplashClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity_.intent(activity).start();
        activity.finish();
    }
}
