/*
 * Passes every click on its view to ShoppingCarActivity_.handleClick, which branches on the given
 * view to pick the action.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ShoppingCarViewClickListener implements View.OnClickListener {

    final ShoppingCarActivity_ activity;

    ShoppingCarViewClickListener(ShoppingCarActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
