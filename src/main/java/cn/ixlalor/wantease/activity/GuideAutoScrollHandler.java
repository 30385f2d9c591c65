/*
 * Moves the guide's view pager forward one page every five seconds. Each message 0 advances to the
 * next item and schedules another message 0 after 5000 ms. Once autoScrolling is false, the loop
 * stops posting. Other message codes are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

class GuideAutoScrollHandler extends Handler {
    final NewGuideActivity activity;

    GuideAutoScrollHandler(NewGuideActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (activity.autoScrolling) {
                    activity.position = activity.viewPager.getCurrentItem() + 1;
                    // getCurrentItem() is at most Integer.MAX_VALUE - 1, so the sum can reach
                    // Integer.MAX_VALUE, and only then does position wrap to 0.
                    if (activity.position >= Integer.MAX_VALUE) {
                        activity.position = 0;
                    }
                    activity.viewPager.setCurrentItem(activity.position);
                    activity.handler.sendEmptyMessageDelayed(0, 5000L);
                }
                break;
            default:
                break;
        }
    }
}
