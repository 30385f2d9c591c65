/*
 * Runs the resend-code countdown on MessageVerifyActivity through three message codes. Code 1
 * starts at 60 and sets counting, code 2 ticks once a second by reposting itself, and code 3 ends
 * the countdown and shows the resend text.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;

class CountdownHandlerCallback implements Handler.Callback {

    final MessageVerifyActivity activity;

    CountdownHandlerCallback(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1://开始倒计时;
                activity.countdown = 60;
                activity.counting = true;
                activity.handler.sendEmptyMessage(2);
                break;
            case 2:
                if (activity.countdown <= 0) {
                   activity.handler.sendEmptyMessage(3);
                } else {
                    // The post-decrement shows the value before it drops: from 60 the label shows
                    // 60 down to 1 over sixty ticks, then 0 sends code 3.
                    int left = activity.countdown--;
                    String content = activity.getString(R.string.get_reciprocal_code) + left + "秒";
                    TextViewUtils.setTextSafely(activity.sendCodeView, content);
                    activity.handler.sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 3:
                activity.counting = false;
                TextViewUtils.setTextResource(activity.sendCodeView, R.string.text_again_send);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
