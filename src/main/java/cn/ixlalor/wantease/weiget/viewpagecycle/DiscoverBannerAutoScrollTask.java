package cn.ixlalor.wantease.weiget.viewpagecycle;

/**
 * Auto-play tick of CycleViewPager3: steps a page once a full interval has passed since the last
 * scroll, otherwise only re-arms.
 */
class DiscoverBannerAutoScrollTask implements Runnable {

    final CycleViewPager3 pager;

    DiscoverBannerAutoScrollTask(CycleViewPager3 pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Nothing is sent once the activity is gone or finishing, so the loop stops there.
        if (pager.getActivity() != null && !pager.getActivity().isFinishing()) {
            if (pager.autoPlaying) {
                long delta = System.currentTimeMillis() - pager.lastScrollTime;
                // 500 ms of slack lets a slightly early tick still scroll. With a 3000 ms
                // interval, it scrolls once more than 2500 ms have passed.
                if (delta > (pager.intervalMs - 500)) {
                    pager.timer.sendEmptyMessage(pager.scrollMessage);
                } else {
                    pager.timer.sendEmptyMessage(pager.resetMessage);
                }
            }
        }
    }
}
