/*
 * Handles saving the finished greeting card for MakeGreetingCardActivity. onSuccess2 parses the
 * reply into cardSaveResult; on a 200 with status "success" it sets hasPhoto and takes cardUrl
 * from the result. When hasPhoto is set, onFinish opens ShareActivity_ with the text, image and
 * url extras, returns result code 11 with an empty Intent and finishes the activity.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SubmitCallback extends ApiCallback {

    final MakeGreetingCardActivity activity;

    SubmitCallback(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            UploadPicResponse response = JsonUtils.fromJson(content, UploadPicResponse.class);
            if (response.getDatas() != null) {
                activity.cardSaveResult = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.cardSaveResult.getError() != null) {
                        ToastUtils.showShort(activity.cardSaveResult.getError());
                    } else {
                        if (activity.cardSaveResult.getStatus().equals("success")) {
                            activity.hasPhoto = true;
                            activity.cardUrl = activity.cardSaveResult.getUrl();
                        }
                        // A server message is toasted whether or not the status was "success".
                        if (activity.cardSaveResult.getMessage() != null) {
                            ToastUtils.showShort(activity.cardSaveResult.getMessage());
                        }
                    }
                } else if (response.getCode() == 400) {
                    // For 400 the error from cardSaveResult is toasted; other codes are ignored.
                    ToastUtils.showShort(activity.cardSaveResult.getError());
                }
            }
        } catch (Exception e) {
            // Parse exceptions are printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.hasPhoto) {
            ShareActivity_.intent(activity).extra("text", activity.extraText).
                    extra("image", activity.extraImage).extra("url", activity.cardUrl).start();
            // Result code 11 with an empty Intent goes back to whichever screen started this
            // activity for a result.
            activity.setResult(11, new Intent());
            activity.finish();
        }
    }
}
