/*
 * Forwards each click on the views it is set on to the held ForgetPswActivity_'s onClick, passing
 * the clicked view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ForgetPswFirstClickListener implements View.OnClickListener {
    final ForgetPswActivity_ activity;

    ForgetPswFirstClickListener(ForgetPswActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);

    }
}
