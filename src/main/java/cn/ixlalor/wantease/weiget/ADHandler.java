/*
 * Drives the ad carousel's auto-play. Each message 0 moves the shared ADView pager forward one
 * page, wrapping to the first page after the last. It then reposts itself after 6000 ms, so the
 * cycle runs until autoPlay is false when a message arrives.
 */
package cn.ixlalor.wantease.weiget;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

class ADHandler extends Handler {
    final ADView adView;

    ADHandler(ADView adView) {
        this.adView = adView;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (adView.autoPlay) {
                    adView.nextIndex = adView.viewPager.getCurrentItem() + 1;
                    // Example: with 3 views on page 2, nextIndex becomes 3, which is not below the
                    // size, so it wraps to 0.
                    if (adView.nextIndex >= adView.views.size()) {
                        adView.nextIndex = 0;
                    }
                    adView.viewPager.setCurrentItem(adView.nextIndex);
                    // Posting from inside the handler is what keeps the loop going; if this repost
                    // is skipped, auto-play stops.
                    adView.handler.sendEmptyMessageDelayed(0, 6000);// 广告播放间隔
                }
                break;
        }
    }
}
