/*
 * A second click source on the forget-code screen, delegated to the same onClickEvent handler as
 * the first.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ForgetCodeSecondClickListener implements View.OnClickListener {
    final ForgetCodeActivity_ activity;

    ForgetCodeSecondClickListener(ForgetCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEvent(v);
    }
}
