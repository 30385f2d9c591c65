/*
 * Relays every click and its view to ShoppingBagFragment_.onBottomBarClick, holding nothing but
 * the fragment reference.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

class ShoppingBagClickListener6 implements View.OnClickListener {
    final ShoppingBagFragment_ fragment;

    ShoppingBagClickListener6(ShoppingBagFragment_ shoppingBagFragment_) {
        this.fragment = shoppingBagFragment_;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBottomBarClick(view);
    }
}
