/*
 * Starts loading the next page when the scroll view reaches its bottom. While loadingPage is true,
 * further bottom events are ignored until something clears the flag.
 */
package cn.ixlalor.wantease.activity;

class ShoppingWindowRefreshListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {

    final ShoppingWindowActivity activity;

    ShoppingWindowRefreshListener(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom(boolean b) {
        if (!activity.loadingPage) {
            activity.loadingPage = true;
            activity.loadMore();
        }
    }
}
