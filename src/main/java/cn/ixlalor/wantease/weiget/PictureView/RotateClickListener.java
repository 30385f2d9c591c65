package cn.ixlalor.wantease.weiget.PictureView;

import android.view.View;

/**
 * Rotate button of the crop screen: turns the photo by another 90 degrees.
 */
class RotateClickListener implements View.OnClickListener {

    final CropActivity activity;

    RotateClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only asks the activity to run its detection again.
        activity.restartDetection();
    }
}
