/*
 * Click listener that cancels the dialog it was built with; InspectionAdapter attaches it to the
 * close icon of its add-to-window dialog.
 */
package cn.ixlalor.wantease.adapter;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final InspectionAdapter adapter;
    final AlertDialog dialog;

    CancelDialogListener(InspectionAdapter inspectionAdapter, AlertDialog alertDialog) {
        adapter = inspectionAdapter;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
