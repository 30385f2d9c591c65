package cn.ixlalor.wantease.weiget.viewpagecycle;

class BannerAutoScrollTask implements Runnable {

    final CycleViewPager2 pager;

    BannerAutoScrollTask(CycleViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Uses the stored activity, which onDestroy clears, so it stops once the fragment is
        // destroyed or its activity finishes.
        if (pager.activity != null && !pager.activity.isFinishing()) {
            if (pager.autoPlaying) {
                long delta = System.currentTimeMillis() - pager.lastScrollTime;
                // With the 5000 ms default, a gap of over 4500 ms since the last scroll moves the
                // page.
                if (delta > (pager.intervalMs - 500)) {
                    pager.timer.sendEmptyMessage(pager.scrollMessage);
                } else {
                    pager.timer.sendEmptyMessage(pager.resetMessage);
                }
            }
        }
    }
}
