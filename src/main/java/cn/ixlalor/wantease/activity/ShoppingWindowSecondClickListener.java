/*
 * Forwards each click on its view to ShoppingWindowActivity_.handleClick, passing the clicked view
 * so the activity can pick the action.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ShoppingWindowSecondClickListener implements View.OnClickListener {

    final ShoppingWindowActivity_ activity;

    ShoppingWindowSecondClickListener(ShoppingWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
