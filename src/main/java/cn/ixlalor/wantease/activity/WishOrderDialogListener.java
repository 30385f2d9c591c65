/*
 * Listener for the wish-list confirm dialog. OK runs WishOrderActivity.performBatchAction(1) and
 * then dismisses the dialog; Cancel only dismisses it.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class WishOrderDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final WishOrderActivity activity;

    WishOrderDialogListener(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onOk() {
        this.activity.performBatchAction(1);
        this.activity.confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.activity.confirmDialog.dismiss();
    }
}
