/*
 * Receives the result of uploading a voice recording for MakeGreetingCardActivity and stores it on
 * that activity. onStart clears voiceUploaded. onSuccess2 keeps the parsed upload data; for a code
 * 200 reply with no error, it marks the upload as done and records the uploaded file. onFinish
 * then moves the chain on to the image upload.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * First step of the upload chain: onFinish always calls activity.uploadImage(), whether this
 * upload succeeded or not.
 */
class VoiceUploadCallback extends ApiCallback {

    final MakeGreetingCardActivity activity;

    VoiceUploadCallback(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared at the start so that only a 200 response with no error sets it again.
        activity.voiceUploaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            UploadPicResponse response = JsonUtils.fromJson(content, UploadPicResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code is checked, so a 400 response still replaces the previous
                // result.
                activity.voiceUploadResult = response.getDatas();
                if (response.getCode() == 200) {
                    // A code 200 reply can still carry an error message, and then the upload
                    // counts as failed.
                    if (activity.voiceUploadResult.getError() != null) {
                        ToastUtils.showShort(activity.voiceUploadResult.getError());
                    } else {
                        activity.voiceUploaded = true;
                        // uploadedVoice is replaced only when the reply names a file. Otherwise it
                        // keeps its previous value even though voiceUploaded is true.
                        if (activity.voiceUploadResult.getFile() != null) {
                            activity.uploadedVoice = activity.voiceUploadResult.getFile();
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.voiceUploadResult.getError());
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged; onFinish still runs afterwards.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        // The failure is reported and voiceUploaded stays false. The chain still goes on in
        // onFinish.
        BaseActivity.handleError(error);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        activity.uploadImage();
    }
}
