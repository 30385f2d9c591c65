/*
 * Handles the picture upload reply for ShowTagActivity and, once it succeeds, starts the tag
 * upload. onStart clears uploadSucceeded and shows a progress message, onSuccess2 stores the reply
 * data and sets the flag only when it carries no error, and onFinish always dismisses the dialog
 * before choosing uploadTags or uploadTagsWithId from textState.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class UploadPicHandler extends ApiCallback {

    final ShowTagActivity activity;

    UploadPicHandler(ShowTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.uploadSucceeded = false;
        activity.showMessage(activity.getResources().getString(R.string.text_publish));
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            UploadPicResponse response = JsonUtils.fromJson(responseString, UploadPicResponse.class);
            if (response.getDatas() != null) {
                // Stored whatever the code is, so the 400 branch below can read its error text.
                activity.uploadPic = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.uploadPic.getError() != null) {
                        ToastUtils.showShort(activity.uploadPic.getError());
                    } else {
                        activity.uploadSucceeded = true;
                        // The returned file is placed in activity.title before onFinish, so it is
                        // set by the time the tag upload starts.
                        activity.title = activity.uploadPic.getFile();
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.uploadPic.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.uploadSucceeded) {
            // textState 0 calls uploadTags and 1 calls uploadTagsWithId; any other value uploads
            // nothing further.
            if (activity.textState == 0) {
                activity.uploadTags();
            } else if (activity.textState == 1) {
                activity.uploadTagsWithId();
            }
        }
    }
}
