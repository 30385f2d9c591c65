/*
 * On a pull-to-refresh of a ScrollView, calls the fragment's resetMakers. The refreshView argument
 * is not used, so the fragment decides what resetting involves.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhotoScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final PhotoFragment fragment;

    PhotoScrollRefreshListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.resetMakers();
    }
}
