/*
 * Forwards clicks on its view to ForgetCodeActivity_.onClickEvent, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ForgetCodeClickListener implements View.OnClickListener {
    final ForgetCodeActivity_ activity;

    ForgetCodeClickListener(ForgetCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEvent(v);
    }
}
