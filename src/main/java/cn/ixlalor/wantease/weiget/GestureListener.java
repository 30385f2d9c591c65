/*
 * Turns GestureDetector callbacks into HorizontalListView actions. Down and fling are handed back
 * to the list view itself. Scrolls add the horizontal distance to its scrollX and request a
 * layout. Taps and long presses are hit-tested against the visible children in screen coordinates.
 * A child at index i maps to adapter position leftViewIndex + 1 + i.
 */
package cn.ixlalor.wantease.weiget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    GestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Same lock AdapterDataObserver takes for dataChanged, so scrollX is not updated while
        // another thread holds the list view.
        synchronized (listView) {
            // GestureDetector gives distanceX as previous minus current x, so dragging left makes
            // it positive; the int cast drops any fraction.
            listView.scrollX += (int) distanceX;
        }

        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (isTouchOnView(e, child)) {
                if (listView.onItemClickListener != null) {
                    // Example: with leftViewIndex -1, the first child (i 0) is adapter position 0,
                    // and the click and selected listeners both get the same position and id.
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + (1 + i), listView.adapter.getItemId(listView.leftViewIndex + (1 + i)));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + (1 + i), listView.adapter.getItemId(listView.leftViewIndex + (1 + i)));
                }
                // Only the first child under the touch is handled. The method returns true even
                // when no child was hit, so the tap is always consumed.
                break;
            }

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (this.isTouchOnView(e, child)) {
                if (listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + i + 1, listView.adapter.getItemId((listView.leftViewIndex + (1 + i))));
                }
                break;
            }
        }
    }

    /**
     * Compares the event's raw screen coordinates with the child's rectangle on screen, so the
     * list's own offset and scroll do not affect the test.
     */
    private boolean isTouchOnView(MotionEvent ev, View view) {
        Rect r = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        r.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

}
