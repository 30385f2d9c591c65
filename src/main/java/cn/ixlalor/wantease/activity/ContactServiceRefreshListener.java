/*
 * Hooks the chat list's pull-to-refresh gesture to the activity: each pull calls loadMessages, and
 * the refresh view passed in is not used.
 */
package cn.ixlalor.wantease.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ContactServiceRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ContactServiceActivity activity;

    ContactServiceRefreshListener(ContactServiceActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.loadMessages();
    }
}
