/*
 * Triggers the next carpenter page from scroll callbacks alone. It uses fragment.carpenterTabPage,
 * the first visible row of the previous callback, to detect upward scrolling, and
 * carpenterRequestRunning to avoid overlapping loads. Unlike the article and interview listeners,
 * it does not touch the title layout.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.AbsListView;

/**
 * Loads the next carpenter page when the list end is visible and the user is not scrolling upward.
 */
class ArtCircleCarpenterScrollListener implements AbsListView.OnScrollListener {

    final ArtCircleFragment fragment;

    ArtCircleCarpenterScrollListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int totalItemCount) {
        // Example: first 8 with 5 visible out of 13 total meets the end test; carpenterRequestRunning
        // blocks duplicate requests.
        if (!fragment.carpenterRequestRunning && (firstVisibleItem + i1) >= totalItemCount &&
                firstVisibleItem >= fragment.carpenterTabPage) {
            fragment.loadCarpenter();
        }
        // Remembers the first visible row so the next callback can tell the scroll direction.
        if (firstVisibleItem != fragment.carpenterTabPage) {
            fragment.carpenterTabPage = firstVisibleItem;
        }
    }
}
