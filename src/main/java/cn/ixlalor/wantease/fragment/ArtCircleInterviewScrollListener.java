/*
 * Drives the interview list's scroll behaviour. A fling flag set in onScrollStateChanged gates
 * hiding or showing wySayTitleLayout. onScroll compares each new first visible row with
 * interviewTabPage, the value stored on the previous callback, and calls loadInterview at the end
 * of the list. Unlike the article listener, it has no page-number check, only
 * interviewRequestRunning.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AbsListView;

class ArtCircleInterviewScrollListener implements AbsListView.OnScrollListener{
    /**
     * True only between a fling and idle; other state changes leave it as it is.
     */
    boolean scrolling;
    final ArtCircleFragment artCircleFragment;

    ArtCircleInterviewScrollListener(ArtCircleFragment artCircleFragment) {
        this.artCircleFragment = artCircleFragment;
        this.scrolling = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (SCROLL_STATE_FLING == scrollState) {
            this.scrolling = true;
        } else if (scrollState == SCROLL_STATE_IDLE) {
            this.scrolling = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrolling) {
            // While flinging, moving down past the last first-visible index hides the title and
            // moving up shows it.
            if (firstVisibleItem > artCircleFragment.interviewTabPage) {
                artCircleFragment.wySayTitleLayout.setVisibility(View.GONE);
            } else if (firstVisibleItem < artCircleFragment.interviewTabPage) {
                artCircleFragment.wySayTitleLayout.setVisibility(View.VISIBLE);
            }
        }
        // Loads more when the last item is visible, scrolling is not upward and pages remain.
        if (!artCircleFragment.interviewRequestRunning && (firstVisibleItem + visibleItemCount) >= totalItemCount && firstVisibleItem >= artCircleFragment.interviewTabPage) {
            // Example: first row 4 with 6 visible out of 10 total gives 10 >= 10; with
            // interviewTabPage at 3 the list moved down, so another page is requested.
            artCircleFragment.loadInterview();
        }
        // interviewTabPage holds the last first-visible index here, and is compared on the next
        // callback.
        if (firstVisibleItem != artCircleFragment.interviewTabPage){
            // Updated after both checks, because each of them needs the previous value.
            artCircleFragment.interviewTabPage = firstVisibleItem;
        }
    }
}
