/*
 * Lets a pull-to-refresh gesture on the phone-friend list call the activity's refresh, the same
 * method the keyboard search action calls.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhoneFriendRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    private final PhoneFriendActivity activity;

    PhoneFriendRefreshListener(PhoneFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }
}
