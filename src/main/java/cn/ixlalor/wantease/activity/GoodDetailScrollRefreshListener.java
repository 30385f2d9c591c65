/*
 * Handles pull-to-refresh on the detail scroll view. Pulling down clears the lists and reloads the
 * goods data without ending the refresh here. Pulling up switches to tab 1 and ends the scroll
 * view's refresh itself.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodDetailScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final GoodDetailActivity activity;

    GoodDetailScrollRefreshListener(GoodDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        activity.resetLists();
        activity.loadGoodsData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        activity.tabIndex = 1;
        activity.selectTab();
        activity.scrollView.onRefreshComplete();
    }
}
