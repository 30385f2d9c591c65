/*
 * Pull-to-refresh listener for a list view: every refresh gesture calls the add-friend activity's
 * loadRecommendedFriends, whatever refresh widget triggered it.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddFriendRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AddFriendActivity activity;

    AddFriendRefreshListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(
            final PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.loadRecommendedFriends();
    }
}
