package cn.ixlalor.wantease.fragment;

class HomeLoadMoreListener implements com.handmark.pulltorefresh.library.OnScrollToBottomListener {
    final HomeFragment owner;

    HomeLoadMoreListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onScrollToBottom(boolean fromBottom) {
        // noMoreShown blocks repeats until HomeBuyGiftHandler.onFinish clears it.
        if (!this.owner.noMoreShown) {
            this.owner.noMoreShown = true;
            this.owner.loadNextPage();
        }

    }
}
