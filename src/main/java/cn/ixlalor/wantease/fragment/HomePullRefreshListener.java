package cn.ixlalor.wantease.fragment;

import android.os.Handler;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomeFragment owner;

    HomePullRefreshListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    // pull down: reload the home data and, shortly after, the next list page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
    {
        this.owner.resetLists();
        this.owner.loadHomeData();
        // The next page is loaded 500 ms after the home data request.
        new Handler().postDelayed(new HomeRefreshTask(this), 500);
    }

    // pull up: nothing to do
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
    {
    }
}
