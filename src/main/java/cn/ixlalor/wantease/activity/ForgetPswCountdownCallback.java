/*
 * Runs the resend countdown for a verification code with three message codes on
 * ForgetPswActivity's countdownHandler. Code 1 resets the counter and flag, code 2 updates the
 * label and sends itself again a second later, and code 3 clears the flag and restores the label.
 * The counter, the flag and the label all live on the activity, which this callback changes
 * directly.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

/**
 * Drives the verification-code countdown on the activity's countdownHandler, each message step
 * enqueuing the next.
 */
class ForgetPswCountdownCallback implements Handler.Callback {
    final ForgetPswActivity activity;

    ForgetPswCountdownCallback(ForgetPswActivity activity) {
        this.activity = activity;
    }

    // 1: start the countdown, 2: tick once per second, 3: countdown finished
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 1:
                // Restarting sets the counter back to 60 even if a countdown is running, and
                // another tick chain is started alongside it.
                activity.countdown = 60;
                // In this callback the flag is cleared only in case 3.
                activity.countdownRunning = true;
                activity.countdownHandler.sendEmptyMessage(2);
                break;
            case 2:
                if (activity.countdown <= 0) {
                    // The end is a separate message rather than inline code, so sending 3 directly
                    // also stops the display cleanly.
                    activity.countdownHandler.sendEmptyMessage(3);
                } else {
                    // Post-decrement shows the current value first, so the label reads 60 down to
                    // 1 and the zero check ends it.
                    TextViewUtils.setTextSafely(activity.getCodeText,activity.getString(R.string.get_reciprocal_code) + activity.countdown-- + "秒");
                    activity.countdownHandler
                            .sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 3:
                activity.countdownRunning = false;
                // The label goes back to its original text, so the user can ask for a code again.
                TextViewUtils.setTextResource(activity.getCodeText,R.string.text_code);
                break;
        }
        // Returning false lets the Handler's own handleMessage also run after this callback.
        return false;
    }
}
