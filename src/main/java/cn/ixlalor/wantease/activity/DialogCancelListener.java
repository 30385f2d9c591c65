/*
 * Button handler for an inspection detail dialog: a click cancels the dialog it was built with.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final InspectionDetailActivity activity;
    final AlertDialog dialog;

    DialogCancelListener(InspectionDetailActivity activity, AlertDialog dialog) {
        this.activity  = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // cancel() also fires any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
