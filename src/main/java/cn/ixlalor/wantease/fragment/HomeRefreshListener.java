/*
 * Handles pulls on the main home list: pulling down reloads the home data through loadHome, and
 * pulling up does nothing.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final AhomeFragment fragment;

    HomeRefreshListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.fragment.loadHome();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
