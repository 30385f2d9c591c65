/*
 * Sets DiscoverFragment's specialCount from the current layout on the first pre-draw pass, then
 * uses specialLoading as a done flag.
 */
package cn.ixlalor.wantease.fragment;

import android.view.ViewTreeObserver;

/**
 * Computes the scroll offset at which the special header starts to float, once.
 */
class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final DiscoverFragment owner;

    LayoutPreDrawListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public boolean onPreDraw()
    {
        if (!this.owner.specialLoading)
        {
            // The value is the scrollView bottom minus the topLayout height plus the proExperCard
            // height; e.g. 1200 - 150 + 300 = 1350.
            this.owner.specialCount = this.owner.scrollView.getBottom() - this.owner.topLayout.getHeight() + this.owner.proExperCard.getHeight();
            this.owner.specialLoading = true;
        }
        // Returning true lets every draw go ahead.
        return true;
    }
}
