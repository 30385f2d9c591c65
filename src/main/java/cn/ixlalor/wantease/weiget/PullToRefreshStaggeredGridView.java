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
        this(context, null);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
        // The grid is built from the same attributes as this view, so it sees everything declared
        // on this view in XML.
        StaggeredGridView gridView = new StaggeredGridView(context, attrs);
        // the grid must not take this view's id from the attributes
        gridView.setId(View.NO_ID);
        return gridView;
    }
}
