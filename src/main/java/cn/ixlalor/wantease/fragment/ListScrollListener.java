/*
 * Asks DiscoverFragment for more share data when its list is scrolled forward to the end, and also
 * tracks whether the list is moving.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final DiscoverFragment owner;
    /**
     * The first visible position seen on the previous onScroll call; it starts at 0.
     */
    int lastFirstVisible;
    /**
     * True during fling or touch scrolling and false when the list is idle.
     */
    boolean isScrolling;

    ListScrollListener(DiscoverFragment discoverFragment){
        this.owner = discoverFragment;
        isScrolling = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        {
            isScrolling = true;
        }
        else
        {
            isScrolling = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Loads only when the last item is visible, no share request is running, and the first
        // visible row has moved down; e.g. first 8 + visible 5 >= total 13, after first was 7.
        if (!this.owner.shareLoading && firstVisibleItem + visibleItemCount >= totalItemCount
                && firstVisibleItem >  lastFirstVisible)
        {
            this.owner.requestShareData();
        }
        if (firstVisibleItem != lastFirstVisible)
        {
            lastFirstVisible = firstVisibleItem;
        }
    }
}
