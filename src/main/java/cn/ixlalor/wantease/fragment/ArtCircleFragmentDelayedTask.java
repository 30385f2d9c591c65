/*
 * Runnable whose only action, when run, is to call initMainPager on the held fragment.
 */
package cn.ixlalor.wantease.fragment;

class ArtCircleFragmentDelayedTask implements Runnable {
    final ArtCircleFragment_ fragment;

    ArtCircleFragmentDelayedTask(ArtCircleFragment_ ArtCircleFragment_) {
        fragment = ArtCircleFragment_;
    }

    public void run() {
        fragment.initMainPager();
    }
}
