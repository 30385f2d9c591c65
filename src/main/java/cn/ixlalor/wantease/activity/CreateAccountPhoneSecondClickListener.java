/*
 * A second click listener that sends every click on its view to the activity's handleClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CreateAccountPhoneSecondClickListener implements View.OnClickListener {
    final CreateAccountPhoneActivity_ activity;

    CreateAccountPhoneSecondClickListener(CreateAccountPhoneActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
