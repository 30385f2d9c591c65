/*
 * Closes the favorites dialog when its close icon is tapped; cancel() also runs any cancel
 * listener set on that dialog.
 */
package cn.ixlalor.wantease.adapter;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements android.view.View.OnClickListener {
    final InspectionListAdapter adapter;
    final AlertDialog dialog;

    DialogCancelListener(InspectionListAdapter adapter2, AlertDialog alertDialog) {
        this.adapter = adapter2;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
