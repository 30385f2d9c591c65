package cn.ixlalor.wantease.activity;

/**
 * When the list scrolls to the bottom, requests the next goods page unless a load is already
 * running. refreshing is set first so repeated callbacks do not start duplicate loads.
 */
class StoreDetailRefreshListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {
	final StoreDetailActivity activity;
	StoreDetailRefreshListener(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onScrollToBottom(boolean b) {
		if (!activity.refreshing) {
			activity.refreshing = true;
			activity.loadMoreGoods();
		}
	}
}
