/*
 * Carries a bitmap and a path so they can be passed as a Runnable and handed to the crop
 * activity's saveBitmap when run.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.graphics.Bitmap;

/**
 * Writes the cropped bitmap to its file.
 */
class SaveBitmapTask implements Runnable {

    final CropActivity activity;
    final Bitmap bitmap;
    final String path;

    SaveBitmapTask(CropActivity activity, Bitmap bitmap, String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void run() {
        activity.saveBitmap(bitmap, path);
    }
}
