/*
 * Runs the splash countdown, one message per second, using the count and text view held by
 * SplashActivity.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

class SplashCountdownHandler extends Handler {

    final SplashActivity activity;

    SplashCountdownHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Decrements first, so a count of 3 shows 2, then 1. At 0, it opens MainActivity_ and
        // finishes the splash only if autoJump is set.
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 0) {
            activity.countdownText.setText("" + activity.countdownSeconds);
            // Each tick schedules the next one 1000 ms later; no message is sent once the count
            // reaches 0.
            activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            if (activity.autoJump) {
                MainActivity_.intent(activity).start();
                activity.finish();
            }
        }

    }
}
