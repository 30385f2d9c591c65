package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

/**
 * ScrollView that reports its scroll position and tells when its content has been scrolled to the
 * bottom.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int y);
    }

    private OnScrollChangedListener scrollListener;
    private OnScrollToBottomListener bottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrollToBottom(OnScrollToBottomListener listener) {
        this.bottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the vertical offset is passed on.
            scrollListener.onScrollChanged(t);
        }
        // Bottom is reached when the visible part ends where the content ends.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // Only downward scrolls count, and each one that ends at the bottom reports again. A
        // scroll view with no child never reports.
        if (bottomListener != null && content != null && t > oldt
                && t + getHeight() >= content.getMeasuredHeight()) {
            bottomListener.onScrollToBottom(true);
        }
    }
}
