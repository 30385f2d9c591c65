/*
 * Forwards each click to ShoppingWindowActivity_.handleClick with the clicked view, so the
 * activity can tell which control was tapped.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ShoppingWindowClickListener implements View.OnClickListener {

    final ShoppingWindowActivity_ activity;

    ShoppingWindowClickListener(ShoppingWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
