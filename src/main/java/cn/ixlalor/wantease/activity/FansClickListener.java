/*
 * Forwards every click on its view to FansActivity_.onClickEvent, passing the clicked view along.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class FansClickListener implements View.OnClickListener {
    final FansActivity_ activity;

    FansClickListener(FansActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEvent(v);
    }
}
