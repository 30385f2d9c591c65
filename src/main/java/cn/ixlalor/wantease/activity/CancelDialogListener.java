/*
 * Dialog button listener for NewPersonalCenterActivity whose onClick is empty, so pressing that
 * button runs no action of its own.
 */
package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NewPersonalCenterActivity activity;

    CancelDialogListener(NewPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
