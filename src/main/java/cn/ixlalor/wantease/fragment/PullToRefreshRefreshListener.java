package cn.ixlalor.wantease.fragment;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

/**
 * Loads the next page of the happy-send grid when the scroll view reaches its bottom.
 */
class PullToRefreshRefreshListener implements OnScrollToBottomListener {

    final NewHappySendFragment fragment;

    PullToRefreshRefreshListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * isBottom is not read; every call counts as reaching the bottom.
     */
    @Override
    public void onScrollToBottom(boolean isBottom) {
        // reachedEnd blocks repeats until the page request finishes or loadNextPage finds no more
        // data.
        if (!fragment.reachedEnd) {
            fragment.reachedEnd = true;
            fragment.loadNextPage();
        }
    }
}
