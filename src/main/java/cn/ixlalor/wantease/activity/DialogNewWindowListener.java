/*
 * Dialog button handler that dismisses its dialog and then opens NewWindowActivity_, passing the
 * current person's id as the personal_id extra.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogNewWindowListener implements View.OnClickListener {

    final InspectionDetailActivity activity;
    final AlertDialog dialog;

    DialogNewWindowListener(InspectionDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        // personalDetail is read at click time, so it must already be set or getPersonal_id fails.
        NewWindowActivity_.intent(activity)
                .extra("personal_id",
                        activity.personalDetail.getPersonal_id())
                .start();
    }
}
