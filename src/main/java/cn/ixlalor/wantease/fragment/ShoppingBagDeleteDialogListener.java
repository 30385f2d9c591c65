/*
 * Answers the delete confirmation dialog that ShoppingBagActionListener builds. OK runs
 * batchWishAction(1) and then dismisses the dialog, while Cancel only dismisses it. Both reach the
 * fragment through the parent listener.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class ShoppingBagDeleteDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final ShoppingBagActionListener parent;

    ShoppingBagDeleteDialogListener(ShoppingBagActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onOk() {
        this.parent.fragment.batchWishAction(1);
        this.parent.fragment.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        this.parent.fragment.dialog.dismiss();
    }
}
