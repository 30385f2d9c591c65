/*
 * A LinearLayoutManager that sizes its RecyclerView from its content. onMeasure measures every
 * adapter item in turn with measureChild and sums the sizes along the layout orientation. The
 * cross-axis size is taken from the first item. An EXACTLY spec from the parent then overrides the
 * computed value. The shared measuredSize array carries each item's size out of measureChild.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = ScrollLinearLayoutManager.class
            .getSimpleName();
    /**
     * Scratch buffer: index 0 is width and 1 is height, both including margins. If an item fails
     * to measure, the previous item's values remain and are counted again.
     */
    private int[] measuredSize = new int[2];

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollLinearLayoutManager(Context context, int orientation,
                                     boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is measured, not just visible ones, so the cost grows with getItemCount();
        // with zero items both sizes stay 0.
        for (int i = 0; i < getItemCount(); i++) {
            // With UNSPECIFIED parent specs, a child with a fixed size in its params is measured
            // EXACTLY at that size, and a wrap_content child takes its natural size.
            measureChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED), measuredSize);
            // Example: a vertical list with items 40, 50 and 60 tall and a first item 100 wide
            // measures as 100 by 150.
            if (getOrientation() == HORIZONTAL) {
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                height += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }
        // EXACTLY replaces the computed size, while AT_MOST and UNSPECIFIED keep it, so the
        // content size is not clamped to an AT_MOST bound. The fall-through into the empty cases
        // changes nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Gets the item's view from the recycler and measures it against the given specs minus this
     * manager's padding. It stores the size plus margins in measuredDimension, then hands the view
     * back. Any exception is printed and swallowed, leaving measuredDimension as it was.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position,
                              int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view
                        .getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin
                        + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin
                        + p.topMargin;
                // Returns the view to the recycler so the real layout pass can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
