/*
 * Scroll listener that asks the fragment for the next gift page when the bottom of the list is
 * reached while scrolling down and no gift load is running.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.AbsListView;

class DiscoverLoadMoreScrollListener implements AbsListView.OnScrollListener {

    final DiscoverFragment fragment;
    /**
     * First visible position from the previous callback, starting at 0. Comparing against it tells
     * a downward scroll apart.
     */
    int lastFirstVisibleItem;

    DiscoverLoadMoreScrollListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i2, int totalItemCount) {
        // For example, with 10 rows, first visible 7 and 3 shown, 7+3>=10 holds. Since 7 is
        // greater than the earlier 5, one request is made, and later callbacks at 7 do not fire it
        // again.
        if (!fragment.giftLoading && (firstVisibleItem + i2) >= totalItemCount &&
                firstVisibleItem > lastFirstVisibleItem) {
            fragment.requestGiftData();
        }
        if (firstVisibleItem != lastFirstVisibleItem) {
            lastFirstVisibleItem = firstVisibleItem;
        }
    }
}
