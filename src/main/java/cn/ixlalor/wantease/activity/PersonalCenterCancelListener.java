/*
 * Receives a dialog button click for the personal-center screen; onClick has an empty body, so the
 * click runs no code here.
 */
package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener.
 */
class PersonalCenterCancelListener implements DialogInterface.OnClickListener {

    private final PersonalCenterActivity activity;

    PersonalCenterCancelListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
