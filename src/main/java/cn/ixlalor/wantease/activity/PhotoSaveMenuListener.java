/*
 * Handles the photo long-press menu: the first item copies the photo's cached image file and
 * toasts either the saved path or a failure message.
 */
package cn.ixlalor.wantease.activity;

import android.content.DialogInterface;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.apache.commons.lang3.StringUtils;

class PhotoSaveMenuListener implements DialogInterface.OnClickListener {

    private final PhotoLongClickListener longClickListener;

    PhotoSaveMenuListener(PhotoLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only index 0 has an action; any other menu index does nothing.
            case 0:
                String path = FrescoImageLoader.copyCachedFile(longClickListener.photo.getUrl());
                // A null or empty path from the copy counts as failure; otherwise the path is
                // formatted into the success string.
                if (StringUtils.isNotEmpty(path)) {
                    ToastUtils.showShort(TextViewUtils.formatString(
                        longClickListener.adapter.activity.getString(R.string.save_image_success), path));
                } else {
                    ToastUtils.showShort(R.string.save_image_failure);
                }
                break;
        }
    }
}
