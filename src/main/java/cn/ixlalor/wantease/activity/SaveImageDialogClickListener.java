/*
 * Handles a choice in the photo menu dialog. Item 0 saves the invite rewards activity's QR bitmap
 * with saveBitmap, then toasts either the formatted success message with the saved path or the
 * failure message. Any other item index does nothing.
 */
package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;

import org.apache.commons.lang3.StringUtils;

class SaveImageDialogClickListener implements DialogInterface.OnClickListener {

    final InviteRewardsLongClickListener clickListener;

    SaveImageDialogClickListener(InviteRewardsLongClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                String path = clickListener.activity.saveBitmap(clickListener.activity.qrBitmap);
                // A null or empty path counts as failure, since isNotEmpty is false for both.
                if (StringUtils.isNotEmpty(path)) {
                    ToastUtils.showShort(TextViewUtils.formatString(clickListener.activity.getString(R.string.save_image_success), path));
                } else {
                    ToastUtils.showShort(R.string.save_image_failure);
                }
                break;
            default:
                break;
        }
    }
}
