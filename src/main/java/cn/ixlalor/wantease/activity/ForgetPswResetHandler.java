/*
 * Handles the reply to a password-reset request and keeps the outcome in the activity's
 * passwordReset flag between callbacks. onStart clears the flag and onSuccess2 may set it for a
 * code-200 reply with non-null data. onFinish then either shows the success toast and finishes the
 * activity, or shows the failure toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ForgetPswResetHandler extends ApiCallback {
    final ForgetPswActivity activity;

    ForgetPswResetHandler(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.passwordReset = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        StringDataResponse response = JsonUtils.fromJson(s, StringDataResponse.class);
        if (response.getDatas() != null) {
            String result = response.getDatas();
            if (response.getCode() == 200) {
                // Unlike the other steps, any data text except "0" counts as success, so "1", "2"
                // or an empty text all set the flag.
                if (!result.equals("0")) {
                   activity.passwordReset = true;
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
        if(activity.passwordReset){
            ToastUtils.showShort(activity.getString(R.string.text_reset_success));
            activity.finish();
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_reset_fail));
        }
    }
}
