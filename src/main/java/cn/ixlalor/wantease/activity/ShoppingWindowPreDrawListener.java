/*
 * Computes the scroll threshold activity.page once, from laid-out sizes: scrollView bottom minus
 * topLayout height plus proExperCard height. For example, 1200 - 100 + 300 gives 1400. The
 * initialized flag prevents recalculation, and returning true lets each draw go ahead.
 */
package cn.ixlalor.wantease.activity;

import android.view.ViewTreeObserver;

class ShoppingWindowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ShoppingWindowActivity activity;

    ShoppingWindowPreDrawListener(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if (!activity.initialized) {
            activity.page = activity.scrollView.getBottom() - activity.topLayout.getHeight() + activity.proExperCard.getHeight();
            activity.initialized = true;
        }
        return true;
    }
}
