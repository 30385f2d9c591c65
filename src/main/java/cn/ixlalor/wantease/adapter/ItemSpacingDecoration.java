/*
 * Adds a fixed gap before each item of a RecyclerView: on the left for a horizontal list and on
 * top otherwise.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import cn.ixlalor.wantease.activity.MainActivity;

/**
 * 分割线
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used only for its display metrics. It is cast to MainActivity in getItemOffsets, so it must
     * be a MainActivity.
     */
    private Context context;

    /**
     * Gap size in dp, converted to pixels on every call.
     */
    private int spacing;
    private int orientation;

    public ItemSpacingDecoration(int spacing, int orientation, Context context) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a spacing of 8 on a screen with density 2.0 gives 16 pixels; the int cast
        // drops any fraction.
        int space = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spacing,
                ((MainActivity) context).getResources()
                .getDisplayMetrics());
                // Any orientation value other than HORIZONTAL, including VERTICAL, sets the top
                // offset. The first item gets the gap too.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = space;
                } else {
                    outRect.top = space;
                }
    }
}
