/*
 * On a pull-to-refresh of a ListView, calls the fragment's reloadBrands. The refreshView argument
 * is not used, so the fragment decides what reloading means.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PhotoListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PhotoFragment fragment;

    PhotoListRefreshListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.reloadBrands();
    }
}
