package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Swipe-menu list for use inside a scroll view: it measures all of its rows, and while an item is
 * swiped sideways the parent may not scroll.
 */
public class MySwipeMenuListView extends SwipeMenuListView {

    private GestureDetector gestureDetector;

    public MySwipeMenuListView(Context context) {
        this(context, null);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This measures every row, as MyListView does, so the list shows in full inside a scroll
        // view.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each new gesture starts with the parent allowed to scroll again, whatever the last
        // gesture set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            setParentScrollAble(true);
        }
        // The detector is fed here, so it sees the events even while a child handles the touch.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * false keeps the parent from taking the touch, so a sideways swipe reaches the item.
     */
    void setParentScrollAble(boolean scrollAble) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(!scrollAble);
        }
    }
}
