/*
 * On a pull-to-refresh of a GridView, calls the fragment's refreshWishList. The view passed in is
 * not used, so the fragment decides what refreshing involves.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShoppingBagGridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final ShoppingBagFragment fragment;

    ShoppingBagGridRefreshListener(ShoppingBagFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> generalRecyclerView) {
        fragment.refreshWishList();
    }
}
