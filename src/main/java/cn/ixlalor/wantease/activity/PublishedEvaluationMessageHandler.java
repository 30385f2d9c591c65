/*
 * Handles the evaluation screen's messages: 1 shows the upload progress dialog, and 2 closes it
 * and starts one upload per compressed path.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ProgressDialogUtils;

class PublishedEvaluationMessageHandler implements Handler.Callback {

    private final PublishedEvaluationActivity activity;

    PublishedEvaluationMessageHandler(PublishedEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                ProgressDialogUtils.show(activity, R.string.upload_image);
                break;
            case 2:
                ProgressDialogUtils.dismiss();
                // all path of pic is ready, start uploading
                for (String path : activity.uploadedPaths) {
                    // Every upload is started before any reply arrives; each upload callback later
                    // removes its own path from this same list.
                    activity.uploadPhoto(path);
                }

                break;
        }

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
