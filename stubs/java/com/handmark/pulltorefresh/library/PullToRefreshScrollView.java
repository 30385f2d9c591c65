package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshScrollView, with this copy's
 * setOnScrollToBottom: a ScrollView that can be pulled to refresh and tells when a scroll down
 * reaches the end of its content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    private OnScrollToBottomListener bottomListener;

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottom(OnScrollToBottomListener listener) {
        bottomListener = listener;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                View content = getChildCount() > 0 ? getChildAt(0) : null;
                if (bottomListener != null && content != null && t > oldt
                        && t + getHeight() >= content.getMeasuredHeight()) {
                    bottomListener.onScrollToBottom(true);
                }
            }
        };
        // Drops the id from the layout attributes; the library instead sets its own scrollview id.
        scrollView.setId(View.NO_ID);
        return scrollView;
    }
}
