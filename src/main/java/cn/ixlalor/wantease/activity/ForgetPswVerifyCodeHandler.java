/*
 * Handles the reply to a verification-code check and chains into the reset step. onSuccess2 sets
 * the activity's codeVerified flag only for a code-200 reply whose data text is "1". onFinish
 * calls resetPassword when the flag is set, and otherwise shows the text_code_no toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ForgetPswVerifyCodeHandler extends ApiCallback {
    final ForgetPswActivity activity;

    ForgetPswVerifyCodeHandler(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the flag first means a reply that fails or does not parse cannot reuse a pass
        // from an earlier attempt.
        activity.codeVerified = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        StringDataResponse response = JsonUtils.fromJson(s, StringDataResponse.class);
        if (response.getDatas() != null) {
            String result = response.getDatas();
            if (response.getCode() == 200) {
                if (result.equals("1")) {
                   activity.codeVerified = true;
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
        if (activity.codeVerified) {
            activity.resetPassword();
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_code_no));
        }
    }
}
