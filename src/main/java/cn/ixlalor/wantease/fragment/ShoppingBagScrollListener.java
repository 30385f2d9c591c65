/*
 * Loads further wish-list pages as the list is scrolled to its end. It remembers the last
 * first-visible position to tell downward scrolling apart from other scrolling.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.AbsListView;

class ShoppingBagScrollListener implements AbsListView.OnScrollListener {
    final ShoppingBagFragment fragment;
    /**
     * Starts at 0, so no load fires until the first visible item has moved past position 0.
     */
    int lastFirstVisibleItem;

    ShoppingBagScrollListener(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list is reached while scrolling down
        if (!this.fragment.wishLoading && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > this.lastFirstVisibleItem) {
            // Example: with totalItemCount 20, firstVisibleItem 15 and visibleItemCount 5, the end
            // is reached, and a previous first item of 14 marks the scroll as downward.
            this.fragment.loadWishPage();
        }
        if (firstVisibleItem != this.lastFirstVisibleItem) {
            this.lastFirstVisibleItem = firstVisibleItem;
        }
    }
}
