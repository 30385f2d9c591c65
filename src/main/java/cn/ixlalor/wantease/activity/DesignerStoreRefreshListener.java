/*
 * Handles pull gestures on the store detail ScrollView: pulling up does nothing, while pulling
 * down posts a DesignerStoreRefreshTask that calls the activity's refresh after 500 ms.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DesignerStoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final DesignerStoreDetailActivity activity;

    DesignerStoreRefreshListener(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Each pull down posts a new task, and nothing cancels one already pending.
        new Handler().postDelayed(new DesignerStoreRefreshTask(this), 500);
    }
}
