/*
 * Handles pulls on the inspection list: pulling down reloads the inspection data, and pulling up
 * loads the next page.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final AhomeFragment fragment;

    HomeScrollRefreshListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.fragment.loadInsData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (!this.fragment.isLoading) {
            // Set before loadMore so that repeated pull-ups are ignored until something clears it,
            // as HomeContentHandler.onFinish does.
            this.fragment.isLoading = true;
            this.fragment.loadMore();
        }
    }
}
