/*
 * Handles the messages DiscoverBannerAutoScrollTask sends for CycleViewPager3. On a scroll message
 * it advances one page with animation unless the user is dragging. Either a scroll or a reset
 * message re-posts the task after intervalMs, so the two keep auto-play alive together until the
 * task stops sending messages.
 */
package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.content.Context;
import android.os.Message;

class DiscoverBannerViewPagerHandler extends PagerMessageHandler {

    final CycleViewPager3 pager;

    DiscoverBannerViewPagerHandler(CycleViewPager3 pager, Context activity) {
        super(activity);
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        if (msg.what == pager.scrollMessage && pager.views.size() != 0) {
            if (pager.dragging == false) {
                final int last = pager.views.size() + 1;
                int nextIndex = pager.currentIndex + 1;
                // The modulo wraps to the start; with 5 pages, currentIndex 4 becomes 0.
                nextIndex = nextIndex % pager.views.size();
                pager.viewPager.setCurrentItem(nextIndex, true);
                if (nextIndex == last) {
                    pager.viewPager.setCurrentItem(1, false);
                }
            }
            // The stamp is taken even when a drag skipped the move, so the task's next check
            // measures from now.
            pager.lastScrollTime = System.currentTimeMillis();

            // Removing any pending run before posting keeps exactly one queued.
            pager.timer.removeCallbacks(pager.autoScrollTask);
            pager.timer.postDelayed(pager.autoScrollTask, pager.intervalMs);
        } else if (msg.what == pager.resetMessage && pager.views.size() != 0) {
            // A reset message restarts the interval without touching the pager.
            pager.timer.removeCallbacks(pager.autoScrollTask);
            pager.timer.postDelayed(pager.autoScrollTask, pager.intervalMs);
        }

    }
}
