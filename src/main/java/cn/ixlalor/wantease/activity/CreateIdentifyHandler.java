/*
 * Callback for the code-sending request. Only a 200 reply whose datas equals the string 1 sets
 * codeSent. onFinish then shows a success toast and sends message 1 to timerHandler, or otherwise
 * shows a failure toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CreateIdentifyHandler extends ApiCallback {
    final CreateIdentifyActivity activity;

    CreateIdentifyHandler(CreateIdentifyActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset at start, so each request reports only its own outcome.
        activity.codeSent = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String content) {
        StringDataResponse response = JsonUtils.fromJson(content, StringDataResponse.class);
        if (response.getDatas() != null) {
            String error = response.getDatas();
            // Any other datas value, such as 0, or any other code counts as not sent.
            if (response.getCode() == 200 && error.equals("1")) {
                activity.codeSent = true;
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String content, Throwable e) {
        BaseActivity.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (activity.codeSent) {
            ToastUtils.showShort(activity.getString(R.string.text_send_success));
            // Message 1 reaches timerHandler only after a successful send; a failure only shows
            // the toast.
            activity.timerHandler.sendEmptyMessage(1);
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_send_fail));
        }
    }
}
