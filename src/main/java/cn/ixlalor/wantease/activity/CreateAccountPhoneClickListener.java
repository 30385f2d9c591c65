/*
 * Sends each click on its view to the activity's handleClick method, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CreateAccountPhoneClickListener implements View.OnClickListener {
    final CreateAccountPhoneActivity_ activity;

    CreateAccountPhoneClickListener(CreateAccountPhoneActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
