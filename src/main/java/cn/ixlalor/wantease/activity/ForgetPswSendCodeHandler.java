/*
 * Handles the reply to a request for a verification code and carries the result in the activity's
 * codeSent flag from onSuccess2 to onFinish. onStart clears the flag, so a success from an earlier
 * request cannot carry into this one. onSuccess2 sets the flag only for a code-200 reply whose
 * data text is "1".
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ForgetPswSendCodeHandler extends ApiCallback {
    final ForgetPswActivity activity;

    ForgetPswSendCodeHandler(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.codeSent = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        StringDataResponse response = JsonUtils.fromJson(s, StringDataResponse.class);
        if (response.getDatas() != null) {
            String result = response.getDatas();
            if (response.getCode() == 200) {
                if (result.equals("1")) {
                   activity.codeSent = true;
                }
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.codeSent) {
            ToastUtils.showShort(activity.getString(R.string.text_send_success));
            // Message 1 is posted to countdownHandler only after a confirmed send; a failed send
            // shows the failure toast and leaves the handler untouched.
            activity.countdownHandler.sendEmptyMessage(1);
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_send_fail));
        }
    }
}
