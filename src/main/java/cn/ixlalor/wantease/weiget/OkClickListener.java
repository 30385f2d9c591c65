/*
 * Forwards an OK-button click straight to the dialog's listener; dismissing is left to that
 * listener.
 */
package cn.ixlalor.wantease.weiget;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    OkClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onOk();
    }
}
