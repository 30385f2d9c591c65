/*
 * Handles pull-to-refresh on the brand ListView by calling the activity's reload, the same call
 * the delayed task makes; the refreshView argument is unused.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DesignerBrandRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final DesignerBrandActivity activity;

    DesignerBrandRefreshListener(DesignerBrandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        activity.reload();

    }
}
