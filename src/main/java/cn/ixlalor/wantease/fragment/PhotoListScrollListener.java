package cn.ixlalor.wantease.fragment;

import android.widget.AbsListView;

/**
 * Loads the next brand page when the list is scrolled to its end.
 */
class PhotoListScrollListener implements AbsListView.OnScrollListener {

    final PhotoFragment fragment;

    PhotoListScrollListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Only fires when no load is running, the last row is visible, and the list has scrolled
        // forward since the last call; page 1 is reloadBrands', so paging starts at page 2.
        if (!fragment.brandLoading && fragment.brandPage > 1 && firstVisibleItem + visibleItemCount >= totalItemCount
                && firstVisibleItem >= fragment.brandPageSize) {
            fragment.loadBrands();
        }

        // brandPageSize holds the last first-visible index, so the next call compares against it.
        if (firstVisibleItem != fragment.brandPageSize) {
            fragment.brandPageSize = firstVisibleItem;
        }
    }
}
