/*
 * Lays adapter views out in a row and scrolls them sideways with a Scroller that touch gestures
 * drive. Each layout pass clamps the target offset scrollX to 0..maxX and takes dx = currentX -
 * scrollX as the shift since the last pass. It then moves children that slid off either edge into
 * a reuse queue, fills the gaps from the adapter (right side first, then left), places the
 * children from displayOffset, and stores scrollX as currentX. While a fling runs, each pass posts
 * another layout. Layout, reset and fling setup synchronize on the view itself.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * List that lays its items out in a row and scrolls sideways; views that leave the screen are
 * kept for reuse by the adapter.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /**
     * Adapter position of the item just left of the first child, -1 at the start.
     */
    int leftViewIndex = -1;
    /**
     * Adapter position of the next item to add on the right; children hold positions leftViewIndex
     * + 1 up to rightViewIndex - 1.
     */
    private int rightViewIndex = 0;
    /**
     * Scroll offset the next layout pass moves to; the gesture listener adds to it.
     */
    int scrollX;
    /**
     * Offset that the children were last laid out at; scrollX - currentX is how far the next pass
     * must move them.
     */
    private int currentX;
    /**
     * Largest scroll offset, unknown (Integer.MAX_VALUE) until the last adapter item has been
     * added.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Screen x of the first child's left edge, usually zero or negative.
     */
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views taken off screen wait here and are handed back to adapter.getView as convertView.
     */
    private Queue<View> removedViews = new LinkedList<View>();
    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    boolean dataChanged = false;
    private final AdapterDataObserver dataObserver = new AdapterDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Also used by reset and by a data change, so it must return every scroll and index field to
     * the start.
     */
    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        scrollX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * The observer is removed from the old adapter so it stops reporting changes to this list.
     */
    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // The final true keeps the add from requesting another layout while onLayout is running.
        addViewInLayout(child, viewPos, params, true);
        // Measured at most as large as the list, so a MATCH_PARENT height takes the full list
        // height.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // Keeps the scroll offset across a data change and rebuilds the children.
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            scrollX = oldCurrentX;
            dataChanged = false;
        }
        // During a fling the scroller, not the gesture listener, supplies the offset.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }
        if (scrollX <= 0) {
            scrollX = 0;
            scroller.forceFinished(true);
        }
        if (scrollX >= maxX) {
            scrollX = maxX;
            scroller.forceFinished(true);
        }
        // Example: currentX 0 and scrollX 30 give dx -30, so every child moves 30 pixels left.
        int dx = currentX - scrollX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = scrollX;
        if (!scroller.isFinished()) {
            post(new RequestLayoutRunnable(this));
        }
    }

    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    /**
     * Keeps adding items while the right edge, after the shift, is still inside the list and items
     * remain.
     */
    private void fillListRight(int rightEdge, final int dx) {
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // The last item fixes how far the list can scroll.
                maxX = currentX + rightEdge - getWidth();
            }
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Adds items before the first child while its shifted left edge is still inside the view;
        // each one pushes displayOffset left by its width.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // A child whose right edge ends at or left of zero leaves; its width goes into
        // displayOffset so the next child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Children starting at or past the right edge leave, and rightViewIndex steps back so they
        // are fetched again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                // The right padding of each child adds space before the next one.
                left += childWidth + child.getPaddingRight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first; the gesture detector still sees every event so scrolling
        // works over clickable items.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated because a leftward swipe must raise the scroll offset; the
            // fling is held within 0..maxX.
            scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent e) {
        // Touching the list stops a running fling at once.
        scroller.forceFinished(true);
        return true;
    }
}
