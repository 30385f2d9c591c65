/*
 * Confirm-dialog listener for the cache-clear prompt of NewPersonalCenterActivity: OK deletes the
 * files under AppFileStorage.directory, shows 0.0MB as the cache size and dismisses the dialog,
 * while cancel only dismisses it.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.utils.AppFileStorage;
import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class CacheClearDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final NewPersonalCenterActivity activity;

    CacheClearDialogListener(NewPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        AppStorageUtils.deleteFiles(AppFileStorage.directory, true);
        activity.cacheSizeText.setText("0.0MB");
        activity.clearCacheDialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.clearCacheDialog.dismiss();
    }
}
