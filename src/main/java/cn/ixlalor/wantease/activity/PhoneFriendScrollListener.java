package cn.ixlalor.wantease.activity;

import android.widget.AbsListView;

class PhoneFriendScrollListener implements AbsListView.OnScrollListener {

    private final PhoneFriendActivity activity;

    PhoneFriendScrollListener(PhoneFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Loads the next page once the last row is visible and no load is running; page 1 is
        // loaded once the contacts are sent, so paging starts at page 2.
        if (!activity.isLoading && activity.page > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Loads only when scrolling down or staying put, not when scrolling back up.
            if (firstVisibleItem >= activity.lastFirstVisibleItem) {
                activity.loadFriends();
            }
        }
        // Position 0 is never stored, so a return to the top keeps the earlier position.
        if (firstVisibleItem != activity.lastFirstVisibleItem && firstVisibleItem != 0) {
            activity.lastFirstVisibleItem = firstVisibleItem;
        }
    }
}
