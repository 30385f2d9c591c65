package cn.ixlalor.wantease.weiget;

import android.view.View;

/**
 * Forwards a cancel-button click straight to the dialog's listener; dismissing is left to that
 * listener.
 */
class CancelClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onCancel();
    }
}
