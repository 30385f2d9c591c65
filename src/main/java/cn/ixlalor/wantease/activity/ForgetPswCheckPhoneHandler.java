/*
 * Handles the reply to a phone-number check on the password-reset screen, using the activity's
 * phoneRegistered flag as state shared between callbacks. onStart clears the flag, and onSuccess2
 * sets it only for a code-200 reply whose data text equals "1". onFinish then reads the flag: a
 * registered number moves on to checkAccount unless a countdown is running, and otherwise the
 * not-registered toast is shown.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.CheckPhoneResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ForgetPswCheckPhoneHandler extends ApiCallback {
    final ForgetPswActivity activity;

    ForgetPswCheckPhoneHandler(ForgetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.phoneRegistered = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        CheckPhoneResponse response = JsonUtils.fromJson(s, CheckPhoneResponse.class);
        if (response.getDatas() != null) {
            String result = response.getDatas();
            if (response.getCode() == 200) {
                if (result.equals("1")) {
                   activity.phoneRegistered = true;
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
        // Any reply that did not set the flag ends in the not-registered toast, including a
        // non-200 code or null data.
        if (activity.phoneRegistered) {
            if (!activity.countdownRunning) {
                activity.checkAccount();
            }
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_mobile_no_register));
        }
    }
}
