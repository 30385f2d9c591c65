package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.weiget.ConfirmDialog;

/**
 * Handles the buttons of the delete dialog.
 */
class PhotoDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    private final PhotoActivity activity;

    PhotoDialogCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        // The photo is removed and the result returned before the dialog closes.
        activity.removeCurrentPhoto();
        activity.deleteDialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel only closes the dialog; nothing is returned.
        activity.deleteDialog.dismiss();
    }
}
