/*
 * Converts dp to pixels, rounded to nearest: 3 dp at density 1.5 gives 4.5, plus 0.5, so 5.
 */
package cn.ixlalor.wantease.weiget.asymmetricgridview;

import android.content.Context;

/**
 * Size conversions for the asymmetric grid.
 */
public final class GridDimens {

    private GridDimens() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
