/*
 * Forwards each click on its view to the order activity's onOrderClick, passing the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderActivity_ activity;

    ConfirmOrderClickListener(ConfirmOrderActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onOrderClick(view);
    }
}
