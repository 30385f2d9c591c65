package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomePullRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final HomeFragment owner;

    HomePullRefreshListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    // pull down: reload the home data and, shortly after, the next list page
    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView)
    {
        this.owner.prepareRefresh();
        this.owner.loadHomeData();
        // The next page is loaded 500 ms after the home data request.
        new Handler().postDelayed(new HomeRefreshTask(this), 500);
    }

    // pull up: nothing to do
    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView)
    {
    }
}
