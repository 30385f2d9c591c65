/*
 * Handles the reply for uploading one compressed evaluation photo. onSuccess2 parses the reply
 * and, on code 200 with no error, marks the upload as succeeded and appends the returned file to
 * the activity's comma-joined photoIds. onFinish then removes this upload's path from the shared
 * pending list and submits the evaluation once that list is empty.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class PublishedEvaluationUploadCallback extends ApiCallback {

    private final PublishedEvaluationActivity activity;

    /**
     * The compressed path this upload was started for, used to remove it from uploadedPaths.
     */
    private final String url;

    /**
     * Set only by a code 200 reply without an error; onFinish reads it to decide whether to remove
     * the path.
     */
    private boolean succeeded;

    PublishedEvaluationUploadCallback(PublishedEvaluationActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            UploadPicResponse uploadPicResponse = JsonUtils.fromJson(responseString, UploadPicResponse.class);
            if (uploadPicResponse.getDatas() != null) {
                activity.uploadPic = uploadPicResponse.getDatas();
                if (uploadPicResponse.getCode() == 200) {
                    if (activity.uploadPic.getError() != null) {
                        ToastUtils.showShort(activity.uploadPic.getError());
                    } else {
                        succeeded = true;
                        // The first id is added without a comma: "" becomes "a.jpg", and a second
                        // file "b.jpg" then gives "a.jpg,b.jpg".
                        if (activity.photoIds.equals("")) {
                            activity.photoIds = activity.photoIds + activity.uploadPic.getFile();
                        } else {
                            activity.photoIds = activity.photoIds + "," + activity.uploadPic.getFile();
                        }
                    }
                } else if (uploadPicResponse.getCode() == 400) {
                    // On code 400 the error from the parsed data is shown, and succeeded stays
                    // false.
                    ToastUtils.showShort(activity.uploadPic.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Each upload that succeeded leaves the list; the evaluation is submitted once every upload
        // has succeeded, whichever answers last, so a failed one holds it back.
        if (succeeded) {
            activity.uploadedPaths.remove(url);
            if (activity.uploadedPaths.isEmpty()) {
                activity.submitEvaluation();
            }
        }
    }
}
