/*
 * Handles the no-address dialog that the order fetch shows: OK opens the address screen for a
 * result, and cancel only closes the dialog.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

class ConfirmOrderAddressDialogListener implements ConfirmDialog.ConfirmDialogListener {

    final ConfirmOrderFetchHandler handler;

    ConfirmOrderAddressDialogListener(ConfirmOrderFetchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onOk() {
        // The address screen is started with type 2, and its result comes back under request code
        // 1.
        AddressActivity_.intent(handler.activity).extra("type", 2).startForResult(1);
        handler.activity.addressPicker.dismiss();
    }

    @Override
    public void onCancel() {
        handler.activity.addressPicker.dismiss();
    }
}
