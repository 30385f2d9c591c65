/*
 * Listener for the moment-delete confirm dialog in the window detail screen. Cancel only dismisses
 * the dialog. OK deletes the selection and ends manage mode.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class WindowDetailManageDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final MyWindowDetailActivity activity;

    WindowDetailManageDialogCallback(MyWindowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.deleteDialog.dismiss();
    }

    @Override
    public void onOk() {
        // The manage label, the mode flag and the edit bar are reset here as soon as
        // deleteSelected returns.
        activity.deleteSelected();
        TextViewUtils.setTextSafely(activity.manageButton, activity.getString(R.string.manage));
        activity.isManageMode = true;
        activity.editLayout.setVisibility(View.GONE);
        activity.deleteDialog.dismiss();
    }
}
