/*
 * Pull-to-refresh callback for a ScrollView that, on each refresh gesture, has the fragment reload
 * its keyed discover content first and then its discover list.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ADiscoverRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final ADiscoverFragment fragment;

    ADiscoverRefreshListener(ADiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        fragment.loadDiscoverByKey();
        fragment.loadDiscoverList();
    }
}
