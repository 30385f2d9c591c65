/*
 * Handles the image upload for MakeGreetingCardActivity. onStart clears hasPhoto, and onSuccess2
 * parses the reply into imageUploadResult; on a 200 without an error it sets hasPhoto and records
 * the returned file. onFinish always hands over to submitCard. Server errors are toasted for a 200
 * with an error or for a 400; other codes and a missing datas leave hasPhoto false.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.UploadPicResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ImageUploadCallback extends ApiCallback {

    final MakeGreetingCardActivity activity;

    ImageUploadCallback(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.hasPhoto = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        try {
            UploadPicResponse response = JsonUtils.fromJson(content, UploadPicResponse.class);
            if (response.getDatas() != null) {
                activity.imageUploadResult = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.imageUploadResult.getError() != null) {
                        ToastUtils.showShort(activity.imageUploadResult.getError());
                    } else {
                        activity.hasPhoto = true;
                        if (activity.imageUploadResult.getFile() != null) {
                            // uploadedImage takes the returned file value only when one is
                            // present.
                            activity.uploadedImage = activity.imageUploadResult.getFile();
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.imageUploadResult.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the flags stay as onStart left them.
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
        // submitCard runs after success and failure alike, so when the upload did not succeed it
        // sees hasPhoto false and uploadedImage unchanged from before.
        activity.submitCard();
    }
}
