/*
 * Drives paging of the evaluate-tab order list from scroll callbacks. It reads and writes
 * evaluateLoading and evaluateRefreshPage on AllOrderActivity and requests the tab that is
 * currently shown.
 */
package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

/**
 * Loads more orders once the list is scrolled to its end.
 */
class EvaluateScrollListener implements AbsListView.OnScrollListener {

    /**
     * Shared with the other listeners; the loading flag and stored position are fields on this
     * activity.
     */
    final AllOrderActivity activity;

    EvaluateScrollListener(AllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A request starts only when the last item is visible, the flag is false and the first
        // visible row is at or past the stored position.
        if (!activity.evaluateLoading && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem >= activity.evaluateRefreshPage) {
            // Example: 15 rows with rows 10 to 14 visible gives 10+5=15, so with
            // evaluateRefreshPage at 1 and no load running, orders are requested. Every later
            // callback calls again while these conditions still hold.
            activity.requestOrders(activity.tabIndex);
        }
        // The stored position follows the first visible row, except at row 0 or while it holds 1.
        if (firstVisibleItem != activity.evaluateRefreshPage && activity.evaluateRefreshPage != 1 && firstVisibleItem != 0) {
            activity.evaluateRefreshPage = firstVisibleItem;
        }
    }
}
