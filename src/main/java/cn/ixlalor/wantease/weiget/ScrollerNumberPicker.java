/*
 * Vertical wheel picker drawn by hand: every option keeps a moveY offset, all offsets move
 * together, and the option whose centre lies in the middle of five rows is the selected one. Drags
 * move the options directly and report onScrolled. On release the wheel either snaps at once
 * through finishScroll, which reports onSelected, or hands the remaining distance to a FlingTask
 * on its own thread. Redraws always go through PickerHandler, so moves are allowed from that
 * thread.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel that shows five options at a time and reports the option that stops in the middle row,
 * as its value (id) and its shown text.
 */
public class ScrollerNumberPicker extends View {

    public interface PickerValueListener {
        /**
         * The wheel stopped on this option.
         */
        void onSelected(String value, String text);

        /**
         * The wheel is being dragged and this option is in the middle row.
         */
        void onScrolled(String value, String text);
    }

    private static final int SHOW_COUNT = 5;
    // A release within this time after the touch counts as a fling, which turns further.
    private static final long FLING_TIME = 200;

    /**
     * Kept in list order; each item's index fixes its place, so items stay itemHeight apart and at
     * most one is selected.
     */
    final List<PickerItem> items = new ArrayList<PickerItem>();
    PickerValueListener listener;
    final PickerHandler handler = new PickerHandler(this);
    /**
     * 40 dp in pixels, for example 80 at density 2, which makes the view 400 pixels high.
     */
    int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float lastY;
    private float downY;
    private long downTime;
    // The fling that may still move the wheel; FlingTask stops at its next step once a touch or a
    // newer fling has replaced it.
    volatile Thread flingThread;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    /**
     * Replaces the options: ids.get(i) is reported as the value of names.get(i). The first option
     * is selected.
     */
    public void setData(List<String> ids, List<String> names) {
        items.clear();
        // Runs over names, so ids needs at least as many entries or ids.get throws.
        for (int i = 0; i < names.size(); i++) {
            items.add(new PickerItem(i, ids.get(i), names.get(i)));
        }
        setDefault(0);
    }

    public void setOnSelectListener(PickerValueListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the option at index in the middle row without reporting it.
     */
    public void setDefault(int index) {
        // Example at itemHeight 80: the middle row starts at 2 * 80 = 160, so setDefault(3) gives
        // moveY -80 and item 3's top is 240 - 80 = 160. With no items nothing moves.
        int moveY = selectedTop() - index * itemHeight;
        for (PickerItem item : items) {
            item.moveY = moveY;
        }
        invalidate();
    }

    /**
     * Moves every option by dy; may run off the main thread, the redraw goes through handler.
     */
    void scrollBy(int dy) {
        for (PickerItem item : items) {
            item.offset(dy);
        }
        handler.sendEmptyMessage(1);
    }

    final void settle(int dy) {
        scrollBy(dy);
    }

    /**
     * Snaps the nearest option into the middle row and reports it.
     */
    final void finishScroll() {
        // snapDistance reads the first item, so an empty wheel must stop here.
        if (items.isEmpty()) {
            return;
        }
        // snapDistance(0) is the gap to the nearest option, clamped to the ends; after the move
        // exactly that option passes isSelected.
        scrollBy(snapDistance(0));
        for (PickerItem item : items) {
            if (item.isSelected()) {
                if (listener != null) {
                    listener.onSelected(item.value, item.position);
                }
                break;
            }
        }
    }

    private int selectedTop() {
        return itemHeight * (SHOW_COUNT / 2);
    }

    /**
     * Distance that brings the wheel, after moving by extra, to rest with an option in the middle
     * row; never past the first or the last option.
     */
    private int snapDistance(int extra) {
        // All items always share one moveY, so the first one stands for the whole wheel.
        int moveY = items.get(0).moveY;
        // Example at itemHeight 80: moveY -100 and extra 0 give round(260 / 80) = 3, and the
        // result 160 - 240 + 100 = 20 moves the wheel 20 down. A quick upward swipe of 100 adds
        // extra -200 and aims at round(460 / 80) = 6, which is then clamped to the last index.
        int index = Math.round((selectedTop() - (moveY + extra)) / (float) itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        return selectedTop() - index * itemHeight - moveY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is always five rows, whatever the parent offers; width comes from the usual
        // measure.
        setMeasuredDimension(getMeasuredWidth(), itemHeight * SHOW_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = selectedTop();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        for (PickerItem item : items) {
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while there are no options, since snapDistance would
        // fail on an empty list.
        if (items.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                flingThread = null;
                downY = event.getY();
                lastY = downY;
                // downY and downTime describe the gesture for the fling test on release.
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                // onScrolled fires on every move event for whichever option is in the middle row,
                // so the same option can be reported many times.
                for (PickerItem item : items) {
                    if (item.isSelected()) {
                        if (listener != null) {
                            listener.onScrolled(item.value, item.position);
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int extra = 0;
                if (System.currentTimeMillis() - downTime < FLING_TIME) {
                    // A fling adds twice the whole swipe length; for example, a 100-pixel swipe in
                    // 150 ms aims 200 pixels further before snapping.
                    extra = (int) (event.getY() - downY) * 2;
                }
                int distance = snapDistance(extra);
                // The wheel already rests on an option, so it is reported straight away without
                // starting a thread.
                if (distance == 0) {
                    finishScroll();
                } else {
                    // FlingTask moves one unit less than it is given, so one unit is added.
                    flingThread = new Thread(new FlingTask(this, distance > 0 ? distance + 1 : distance - 1));
                    flingThread.start();
                }
                break;
        }
        return true;
    }

    /**
     * One option of the wheel; moveY is how far the wheel has moved it from its place in the
     * list.
     */
    class PickerItem {
        final int index;
        final String value;
        /**
         * Holds the shown text, which is reported as text to the listener.
         */
        final String position;
        int moveY;

        PickerItem(int index, String value, String text) {
            this.index = index;
            this.value = value;
            this.position = text;
        }

        void offset(int dy) {
            moveY += dy;
        }

        int top() {
            return index * itemHeight + moveY;
        }

        /**
         * The range is half-open, so with items itemHeight apart only one centre can fall in it.
         */
        boolean isSelected() {
            int center = top() + itemHeight / 2;
            return center >= selectedTop() && center < selectedTop() + itemHeight;
        }

        void draw(Canvas canvas) {
            int top = top();
            if (top + itemHeight < 0 || top > getHeight()) {
                return;
            }
            textPaint.setColor(isSelected() ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent centres the text
            // vertically in its row.
            float baseline = top + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(position, getWidth() / 2f, baseline, textPaint);
        }
    }
}
