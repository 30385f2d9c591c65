/*
 * Drives the resend-code countdown on CreateIdentifyActivity as a message loop on
 * activity.timerHandler: message 1 starts it, message 2 ticks once a second and message 3 ends it.
 * The activity's secondsLeft and sending fields are the shared state.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

class CountdownHandler implements Handler.Callback {

    final CreateIdentifyActivity activity;

    CountdownHandler(CreateIdentifyActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Resets to 60 seconds and marks sending before posting the first tick.
                activity.secondsLeft = 60;
                activity.sending = true;
                activity.timerHandler.sendEmptyMessage(2);
                break;
            }
            case 2: {
                if (activity.secondsLeft <= 0) {
                    activity.timerHandler.sendEmptyMessage(3);
                    break;
                }
                // The post-decrement shows the current value, then lowers it, so the label reads
                // 60, 59 … 1; the tick after 1 sees 0 and posts message 3.
                TextViewUtils.setTextSafely(activity.resendText, activity.getString(R.string.get_reciprocal_code)+ activity.secondsLeft--+ "秒");
                activity.timerHandler.sendEmptyMessageDelayed(2, 1000);
                break;
            }
            case 3: {
                activity.sending = false;
                TextViewUtils.setTextResource(activity.resendText, R.string.text_again_send);
                break;
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
