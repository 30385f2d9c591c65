/*
 * Starts loading the next goods page when the scroll view reaches its bottom.
 */
package cn.ixlalor.wantease.activity;

// 加载更多监听
class GoodsClassLoadListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {
    final GoodsClassActivity activity;

    GoodsClassLoadListener(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onScrollToBottom(boolean b) {
        // The flag is raised before the call, so further bottom events are dropped while a page
        // loads.
        if (!activity.isLoadingMore) {
            activity.isLoadingMore = true;
            activity.loadMoreGoods();
        }
    }
}
