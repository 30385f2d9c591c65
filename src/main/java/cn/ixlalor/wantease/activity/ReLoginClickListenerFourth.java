/*
 * Forwards each click on a view it is attached to into ReLoginActivity_.onButtonClick with the
 * same clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ReLoginClickListenerFourth implements View.OnClickListener {
    final ReLoginActivity_ activity;

    ReLoginClickListenerFourth(ReLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
