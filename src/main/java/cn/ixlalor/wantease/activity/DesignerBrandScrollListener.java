package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

/**
 * Triggers the next page load when the list end comes into view.
 */
class DesignerBrandScrollListener implements AbsListView.OnScrollListener {

    final DesignerBrandActivity activity;

    DesignerBrandScrollListener(DesignerBrandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // load more when the end of the list is visible, the list is not scrolling back up
        // and no data is currently being loaded; page 1 is reload's, so paging starts at page 2
        if (!activity.loadingMore && activity.nextPage > 1 && (firstVisibleItem + visibleItemCount >= totalItemCount) && (firstVisibleItem >= activity.currentPage) ) {
            // sourceType 0 pages stores, 1 pages designers; other values load nothing.
            if(activity.sourceType == 0){
                activity.loadStores();
            }else if(activity.sourceType == 1){
                activity.loadDesigners();
            }
        }

        // Stored so the next call can tell scrolling down (first index not below it) from
        // scrolling up.
        if (firstVisibleItem != activity.currentPage) {
            activity.currentPage = firstVisibleItem;
        }
    }
}
