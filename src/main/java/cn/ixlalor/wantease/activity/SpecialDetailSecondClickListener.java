/*
 * Passes each click on its view to SpecialDetailActivity_.onActionClick, along with the clicked
 * view, so the activity can choose the action.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SpecialDetailSecondClickListener implements View.OnClickListener {

    final SpecialDetailActivity_ activity;

    SpecialDetailSecondClickListener(SpecialDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick(v);
    }
}
