package cn.ixlalor.wantease.weiget.PictureView;

import android.view.View;

/**
 * Next button of the crop screen: saves the cropped part and opens the filter screen.
 */
class CropNextClickListener implements View.OnClickListener {

    final CropActivity activity;

    CropNextClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This only forwards the click; saving and navigation live in the activity.
        activity.saveAndOpenFilter();
    }
}
