/*
 * Click listener bound to one AlertDialog that cancels that dialog on any click and leaves the
 * owning activity as it is.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
  final MyWindowDetailActivity activity;
  final AlertDialog dialog;

  DialogCancelClickListener(MyWindowDetailActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
  }
}
