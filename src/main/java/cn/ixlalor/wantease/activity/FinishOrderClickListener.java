/*
 * Passes each click on its view to FinishOrderActivity_.onClickEvent, which decides the action
 * from the view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class FinishOrderClickListener implements View.OnClickListener {
    final FinishOrderActivity_ activity;

    FinishOrderClickListener(FinishOrderActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEvent(v);
    }
}
