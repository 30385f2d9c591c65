package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a staggered grid: pulling down at the top or up at the end refreshes.
 */
public class PullToRefreshStaggeredGridView extends PullToRefreshBase<StaggeredGridView> {

    public PullToRefreshStaggeredGridView(Context context) {
        super(context);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
        StaggeredGridView gridView = new StaggeredGridView(context, attrs);
        gridView.setId(View.NO_ID);
        return gridView;
    }

    /**
     * Ready when the grid shows its first item with its top in view.
     */
    @Override
    protected boolean isReadyForPullStart() {
        StaggeredGridView grid = getRefreshableView();
        if (grid.getChildCount() == 0) {
            return true;
        }
        return grid.getFirstVisiblePosition() == 0 && grid.getChildAt(0).getTop() >= grid.getPaddingTop();
    }

    /**
     * Ready when the grid shows its last item with its bottom in view.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        StaggeredGridView grid = getRefreshableView();
        int count = grid.getChildCount();
        if (count == 0 || grid.getAdapter() == null) {
            return true;
        }
        return grid.getFirstVisiblePosition() + count >= grid.getAdapter().getCount()
                && grid.getChildAt(count - 1).getBottom() <= grid.getHeight() - grid.getPaddingBottom();
    }
}
