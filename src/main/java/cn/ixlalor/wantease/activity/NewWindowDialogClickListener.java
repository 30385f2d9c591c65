/*
 * Click listener that dismisses the given dialog and then starts NewWindowActivity from the window
 * detail activity, with no extras and no result expected.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

class NewWindowDialogClickListener implements View.OnClickListener {
    final MyWindowDetailActivity activity;
    final AlertDialog dialog;

    NewWindowDialogClickListener(MyWindowDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        NewWindowActivity_.intent(activity).start();
    }
}
