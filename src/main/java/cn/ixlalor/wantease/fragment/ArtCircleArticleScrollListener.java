/*
 * Watches the article list's scrolling to toggle the fragment's title layout and to trigger paged
 * loads. onScrollStateChanged records whether a fling is under way. onScroll tells the direction
 * by comparing the new first visible row with fragment.tabPage, the first visible row from the
 * previous callback. It reads articleRequestRunning and articlePage from the fragment, calls
 * loadArticles, and then stores the new first row back into tabPage.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hides the title bar while flinging up, shows it while flinging down, and loads more at the end.
 */
class ArtCircleArticleScrollListener implements AbsListView.OnScrollListener {
    /**
     * True only between a fling and the next idle state; touch scrolling leaves it unchanged.
     */
    boolean scrolling;
    final ArtCircleFragment fragment;

    ArtCircleArticleScrollListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
        this.scrolling = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
            scrolling = true;
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = false;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int totalItemCount) {
        // Title visibility only changes during a fling, so slow drags do not toggle the header.
        if (scrolling) {
            if (firstVisibleItem > fragment.tabPage) {//上滑
                fragment.wySayTitleLayout.setVisibility(View.GONE);
            } else if (firstVisibleItem < fragment.tabPage) {//下滑
                fragment.wySayTitleLayout.setVisibility(View.VISIBLE);
            }
        }
        // articleRequestRunning is true while ArtCircleArticleHandler is running, which keeps loads
        // from overlapping; page 1 is refreshArticleList's, so paging starts at page 2.
        if (!fragment.articleRequestRunning && fragment.articlePage > 1 && (firstVisibleItem + i1) >= totalItemCount &&
                firstVisibleItem >= fragment.tabPage) { //加载更多
            // Example: first row 10 with 6 visible out of 16 total gives 16 >= 16, and 10 >= a
            // previous tabPage of 9 means the list is not moving up, so the next page loads.
            fragment.loadArticles();
        }
        // tabPage is updated last, because both checks above compare against the previous value.
        if (firstVisibleItem != fragment.tabPage) {
            fragment.tabPage = firstVisibleItem;
        }
    }
}
