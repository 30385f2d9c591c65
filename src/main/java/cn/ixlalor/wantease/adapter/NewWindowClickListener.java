/*
 * Handles the dialog's add-new row: it dismisses the favorites dialog, then opens
 * NewWindowActivity_ with the personal_id of the row captured when the dialog was built.
 */
package cn.ixlalor.wantease.adapter;

import android.app.AlertDialog;
import android.view.View;

import cn.ixlalor.wantease.activity.NewWindowActivity_;

class NewWindowClickListener implements android.view.View.OnClickListener {
    final InspectionListAdapter adapter;
    final AlertDialog dialog;
    final int position;

    NewWindowClickListener(InspectionListAdapter adapter2, AlertDialog alertDialog, int i) {
        this.adapter = adapter2;
        dialog = alertDialog;
        position = i;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        NewWindowActivity_.intent(adapter.activity).extra("personal_id", adapter.goodsList.get(position).getPersonal_id()).start();
    }
}
