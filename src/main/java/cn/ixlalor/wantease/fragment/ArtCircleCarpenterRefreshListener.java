/*
 * On a pull-to-refresh of the carpenter ListView, posts an ArtCircleCarpenterRefreshTask that
 * calls the fragment's refreshCarpenter after 500 ms, leaving the reload itself to the fragment.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh on a list that reloads the carpenter tab after a delay.
 */
class ArtCircleCarpenterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Read by the posted task to reach refreshCarpenter.
     */
    final ArtCircleFragment fragment;

    ArtCircleCarpenterRefreshListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Waits 500 ms on the current thread's looper before refreshing.
        new Handler().postDelayed(new ArtCircleCarpenterRefreshTask(this), 500);
    }
}
