/*
 * Asks WishOrderActivity for the next page when the grid is scrolled down to its end.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class WishOrderScrollListener implements AbsListView.OnScrollListener {
    /**
     * The first visible position from the previous onScroll call, starting at 0; comparing against
     * it tells whether the user is scrolling down.
     */
    int lastFirstVisibleItem;
    final WishOrderActivity activity;

    WishOrderScrollListener(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Load the next page once the end is reached while scrolling down.
        if (!this.activity.isLoadingMore && i + i2 >= i3 && i > this.lastFirstVisibleItem) {
            // Example: first visible item 8, 6 items visible, 14 in total and a previous first
            // item of 5. Then 8 + 6 >= 14 and 8 > 5, so loadPage runs, and isLoadingMore blocks
            // repeat calls while that page is loading.
            this.activity.loadPage();
        }
        if (i != this.lastFirstVisibleItem) {
            this.lastFirstVisibleItem = i;
        }
    }
}
