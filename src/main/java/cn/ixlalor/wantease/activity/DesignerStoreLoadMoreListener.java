/*
 * Requests the next goods page when the scroll view reaches the bottom, using refreshing as a
 * guard so a load already running is not started again.
 */
package cn.ixlalor.wantease.activity;

class DesignerStoreLoadMoreListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {

    final DesignerStoreDetailActivity activity;

    DesignerStoreLoadMoreListener(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrollToBottom(boolean z) {
        if(!activity.refreshing){
            activity.refreshing = true;
            activity.loadGoods();
        }
    }
}
