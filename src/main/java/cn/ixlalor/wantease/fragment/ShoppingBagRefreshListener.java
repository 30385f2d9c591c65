/*
 * Connects the cart list's pull-to-refresh gesture to ShoppingBagFragment.refreshCart, the same
 * call the cart's no-data layout makes when tapped.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShoppingBagRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ShoppingBagFragment fragment;

    ShoppingBagRefreshListener(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.refreshCart();
    }
}
