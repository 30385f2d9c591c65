/*
 * Checks the entered verification code for MessageVerifyActivity. onSuccess2 sets codeAccepted
 * only when a 200 reply carries "1". onFinish then calls registerUser or toasts the code-rejected
 * text, so from this callback registration starts only after an accepted code.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class VerifyCodeCallback extends ApiCallback {

    final MessageVerifyActivity activity;

    VerifyCodeCallback(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // codeAccepted is cleared for each check.
        activity.codeAccepted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        StringDataResponse response = JsonUtils.fromJson(content, StringDataResponse.class);
        if (response.getDatas() != null) {
            String data = response.getDatas();
            if (response.getCode() == 200) {
                // Other data, no datas or a non-200 code all leave codeAccepted false.
                if (data.equals("1")) {
                    activity.codeAccepted = true;
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }


    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.codeAccepted) {
            activity.registerUser();
        } else {
            // A network failure lands here too, since the flag stays false.
            ToastUtils.showShort(activity.getString(R.string.text_code_no));
        }
    }
}
