/*
 * Listener for the window-delete confirm dialog. Cancel only dismisses the dialog. OK starts the
 * delete and puts the screen back into its non-editing look.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class MyWindowSelectDialogCallback implements ConfirmDialog.ConfirmDialogListener {
  final MyWindowActivity activity;

  MyWindowSelectDialogCallback(MyWindowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
    activity.deleteDialog.dismiss();
  }

  @Override
  public void onOk() {
    activity.deleteWindows();
    // The label shows the size of selectedWindows as it stands once deleteWindows has returned.
    TextViewUtils.setTextSafely(activity.totalCountView, "已选" + activity.selectedWindows.size() + "个橱窗");
    activity.adapter.setEditMode(false);
    activity.adapter.setAllChecked(false);
    activity.editMode = true;
    activity.editLayout.setVisibility(View.GONE);
    // The button text goes back to the edit label to match the hidden edit layout.
    TextViewUtils.setTextSafely(activity.rightView, activity.getString(R.string.edit));
    activity.selectAllBox.setChecked(false);
    activity.deleteDialog.dismiss();
  }
}
