/*
 * Requests HomeFragment's next gift page when scrolling reaches the bottom, unless a request is
 * already running.
 */
package cn.ixlalor.wantease.fragment;

class HomeLoadMoreListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {
    final HomeFragment owner;

    HomeLoadMoreListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    /**
     * fromBottom is not read; every bottom event goes through the same check.
     */
    @Override
    public void onScrollToBottom(boolean fromBottom) {
        // giftsLoading blocks repeats until HomeBuyGiftHandler.onFinish clears it.
        if (!this.owner.giftsLoading) {
            this.owner.giftsLoading = true;
            this.owner.loadNextPage();
        }

    }
}
