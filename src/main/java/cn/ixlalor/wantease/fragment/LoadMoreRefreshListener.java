/*
 * Loads the next special-list page when scrolling reaches the bottom, using specialRequesting to
 * block repeats.
 */
package cn.ixlalor.wantease.fragment;

/**
 * 加载更多listener
 */
class LoadMoreRefreshListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {

    final DiscoverFragment owner;

    LoadMoreRefreshListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onScrollToBottom(boolean fromBottom) {
        if (!this.owner.specialRequesting) {
            // Set before the call; SpecialHandler.onFinish clears it once the request ends.
            this.owner.specialRequesting = true;
            this.owner.loadSpecialList();
        }
    }
}
