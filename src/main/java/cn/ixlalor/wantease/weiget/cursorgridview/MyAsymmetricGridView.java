package cn.ixlalor.wantease.weiget.cursorgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Grid whose items may span several columns: each list row holds the items that fit across the
 * requested columns (laid out by AsymmetricGridAdapter). It measures all of its rows, so it shows
 * in full inside a scroll view; item clicks report the item's position, not the row's.
 */
public class MyAsymmetricGridView extends ListView {

    private int requestedColumnCount = 2;
    private int requestedHorizontalSpacing = 0;
    private boolean debugging = false;
    private OnItemClickListener itemClickListener;

    public MyAsymmetricGridView(Context context) {
        super(context);
    }

    public MyAsymmetricGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    public void setRequestedColumnCount(int count) {
        // Clamped to at least 1, so getColumnWidth never divides by zero.
        requestedColumnCount = Math.max(1, count);
    }

    public int getRequestedColumnCount() {
        return requestedColumnCount;
    }

    public void setRequestedHorizontalSpacing(int spacing) {
        requestedHorizontalSpacing = spacing;
        // The same spacing also becomes the gap between rows.
        setDividerHeight(spacing);
    }

    public int getRequestedHorizontalSpacing() {
        return requestedHorizontalSpacing;
    }

    /**
     * With debugging on, each item gets a coloured background, so the layout can be seen.
     */
    public void setDebugging(boolean debugging) {
        this.debugging = debugging;
    }

    public boolean isDebugging() {
        return debugging;
    }

    /**
     * The listener hears clicks on the items inside the rows.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Kept here and not passed to ListView, so the list itself never reports clicks on whole
        // rows.
        itemClickListener = listener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Width of one column, the spacing between columns taken off.
     */
    public int getColumnWidth() {
        // Before the first layout the width is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        width -= getPaddingLeft() + getPaddingRight();
        // For example, 1080 px wide with no padding, spacing 10 and 2 columns gives (1080 - 10) /
        // 2 = 535.
        return (width - requestedHorizontalSpacing * (requestedColumnCount - 1)) / requestedColumnCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge height makes the list measure every row, so it takes its full height
        // inside a scroll view. The shift keeps the size within the bits MeasureSpec has for it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
