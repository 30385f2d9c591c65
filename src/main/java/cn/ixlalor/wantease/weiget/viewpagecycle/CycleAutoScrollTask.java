/*
 * Posted on CycleViewPager's handler after each interval. It does nothing once the fragment has no
 * activity, the activity is finishing, or auto-play is off.
 */
package cn.ixlalor.wantease.weiget.viewpagecycle;

class CycleAutoScrollTask implements Runnable {

    final CycleViewPager pager;

    CycleAutoScrollTask(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.getActivity() != null && !pager.getActivity().isFinishing()) {
            if (pager.autoPlaying) {
                long delta = System.currentTimeMillis() - pager.lastScrollTime;
                // With the default 5000 ms interval the threshold is 4500 ms, so a swipe that
                // settled less than 4.5 s ago only reschedules.
                if (delta > (pager.intervalMs - 500)) {
                    pager.timer.sendEmptyMessage(pager.scrollMessage);
                } else {
                    pager.timer.sendEmptyMessage(pager.resetMessage);
                }
            }
        }
    }
}
