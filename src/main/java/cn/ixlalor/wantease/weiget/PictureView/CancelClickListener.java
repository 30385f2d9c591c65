package cn.ixlalor.wantease.weiget.PictureView;

import android.view.View;

/**
 * Cancel button of the crop screen: leaves without a result.
 */
class CancelClickListener implements View.OnClickListener {

    final CropActivity activity;

    CancelClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The caller sees RESULT_CANCELED and no data.
        activity.setResult(CropActivity.RESULT_CANCELED);
        activity.finish();
    }
}
