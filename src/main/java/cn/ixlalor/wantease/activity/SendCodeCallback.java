/*
 * Handles the request for a verification code for MessageVerifyActivity. onSuccess2 sets codeSent
 * only when a 200 reply carries "1", and onFinish toasts the outcome. On success, onFinish sends
 * message 1 to the activity's handler, the code that CountdownHandlerCallback treats as the start
 * of the 60-second countdown.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class SendCodeCallback extends ApiCallback {

    final MessageVerifyActivity activity;

    SendCodeCallback(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a 200 response with data "1" sets codeSent.
        activity.codeSent = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        StringDataResponse response = JsonUtils.fromJson(content, StringDataResponse.class);
        if (response.getDatas() != null) {
            String data = response.getDatas();
            if (response.getCode() == 200) {
                // Any other data, a missing datas or a non-200 code counts as not sent.
                if (data.equals("1")) {
                    activity.codeSent = true;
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
        if (activity.codeSent) {
            ToastUtils.showShort(activity.getString(R.string.text_send_success));
            activity.handler.sendEmptyMessage(1);
        } else {
            // Network failures also end here, since codeSent stays false.
            ToastUtils.showShort(activity.getString(R.string.text_send_fail));
        }
    }
}
