package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down from the top reloads the home page; pulling up does nothing.
 */
class HomeRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final AhomeFragment fragment;

    HomeRefreshListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        this.fragment.loadHome();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
    }
}
