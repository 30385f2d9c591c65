/*
 * Long press handler that opens a list dialog of the photo_menu items. The choice is handled by
 * SaveImageDialogClickListener, which reads the activity through this listener.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.ixlalor.wantease.R;

class InviteRewardsLongClickListener implements View.OnLongClickListener {

    final InviteRewardsActivity activity;


    InviteRewardsLongClickListener(InviteRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View v) {

        new AlertDialog.Builder(activity)
                .setItems(R.array.photo_menu,
                        new SaveImageDialogClickListener(this)
                ).show();
        // Returning false leaves the long click unconsumed by this handler.
        return false;
    }
}
