/*
 * Scroll view whose one child is a vertical LinearLayout: a FrameLayout header that holds the zoom
 * view behind the header view, then the content view. While the view is scrolled to the top, a
 * downward drag grows the header by half the finger's move and consumes the event; on release the
 * header returns to headerHeight. headerHeight stays 0 until setHeaderLayoutParams gives it a
 * positive height, and until then no pull zooms. Scroll changes shift the zoom view for parallax
 * and report reaching the bottom.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OnScrollToBottomListener;

/**
 * Profile scroll view: a header over a zoom image, then the scroll content. Pulling down at the
 * top stretches the header so the image zooms; on release it springs back. It reports when the
 * content is scrolled to its bottom.
 */
public class MyPullToZoomScrollViewEx extends ScrollView {

    // A pull moves the header by this fraction of the finger's way.
    private static final float FRICTION = 2.0f;

    private final LinearLayout rootLayout;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private View contentView;
    private boolean parallax = true;
    private int headerHeight;
    /**
     * -1 means no touch is tracked; a MOVE that arrives without a DOWN takes its own y as the
     * start.
     */
    private float lastY = -1;
    /**
     * Set while the header is stretched, so the release knows to restore it and consume the event.
     */
    private boolean zooming = false;
    private OnScrollToBottomListener bottomListener;

    public MyPullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public MyPullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        rootLayout.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        }
        zoomView = view;
        // Index 0 puts the zoom view beneath the header view in the frame.
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            headerContainer.removeView(headerView);
        }
        headerView = view;
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View view) {
        if (contentView != null) {
            rootLayout.removeView(contentView);
        }
        contentView = view;
        rootLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fixes the header's resting size; a pull stretches it from this height.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        // A MATCH_PARENT or WRAP_CONTENT height is negative here, which leaves the pull zoom off.
        headerHeight = layoutParams.height;
        headerContainer.setLayoutParams(layoutParams);
    }

    public void setOnScrollToBottom(OnScrollToBottomListener listener) {
        this.bottomListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int height = headerContainer.getHeight();
                // Zooms on a downward pull, and also on an upward move while the header is still
                // stretched, so the user can push it back.
                if (headerHeight > 0 && getScrollY() == 0 && (dy > 0 || height > headerHeight)) {
                    zooming = true;
                    // Example: header 300 and a 40 pixel pull give 320; a later 30 pixel push up
                    // gives 305, never below 300.
                    setHeaderHeight(Math.max(headerHeight, (int) (height + dy / FRICTION)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (zooming) {
                    zooming = false;
                    setHeaderHeight(headerHeight);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With parallax the zoom image moves at half the scroll speed.
        if (parallax && zoomView != null) {
            zoomView.setTranslationY(t / 2f);
        }
        // Fires on each downward scroll change that reaches the end of the layout.
        if (bottomListener != null && t > oldt && t + getHeight() >= rootLayout.getMeasuredHeight()) {
            bottomListener.onScrollToBottom(true);
        }
    }
}
