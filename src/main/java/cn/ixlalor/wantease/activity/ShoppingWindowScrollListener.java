/*
 * Moves newSpecialTitle between stickySearchLayout and searchLayout, depending on whether the
 * scroll offset has reached activity.page, the threshold computed by
 * ShoppingWindowPreDrawListener.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.weiget.MyScrollView;

class ShoppingWindowScrollListener implements MyScrollView.OnScrollChangedListener {

    final ShoppingWindowActivity activity;

    ShoppingWindowScrollListener(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int currentHeight) {
        // Moves the title between the two containers once the scroll passes the threshold
        if (currentHeight >= activity.page) {
            // The parent check makes repeated events on the same side do nothing. The view is
            // removed before it is added, because a view can have only one parent.
            if (activity.newSpecialTitle.getParent() != activity.searchLayout) {
                activity.stickySearchLayout.removeView(activity.newSpecialTitle);
                activity.searchLayout.addView(activity.newSpecialTitle);
            }

        } else if (currentHeight < activity.page) {
            // Below the threshold the title goes back to stickySearchLayout. For example, with
            // page 1400, an offset of 1399 moves it back.
            if (activity.newSpecialTitle.getParent() != activity.stickySearchLayout) {
                activity.searchLayout.removeView(activity.newSpecialTitle);
                activity.stickySearchLayout.addView(activity.newSpecialTitle);
            }
        }
    }
}
