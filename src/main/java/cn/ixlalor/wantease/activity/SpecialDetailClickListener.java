/*
 * Forwards each click on its view to SpecialDetailActivity_.onActionClick with the clicked view,
 * which picks the action.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SpecialDetailClickListener implements View.OnClickListener {

    final SpecialDetailActivity_ activity;

    SpecialDetailClickListener(SpecialDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick(v);
    }
}
