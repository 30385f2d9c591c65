/*
 * Dialog button listener bound to an AddTagActivity whose onClick takes no action of its own,
 * whichever button was pressed.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AddTagActivity activity;

    CancelDialogListener(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
