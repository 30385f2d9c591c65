/*
 * Button handler that dismisses the alert dialog it was given. The dialog field is final, so if it
 * was built with null, every click does nothing.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

class InviteRewardsDialogDismissListener implements View.OnClickListener {

    final InviteRewardsActivity activity;
    final AlertDialog dialog;

    InviteRewardsDialogDismissListener(InviteRewardsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
