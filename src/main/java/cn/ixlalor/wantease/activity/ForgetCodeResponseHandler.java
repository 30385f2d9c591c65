/*
 * Checks whether a phone number is registered before a password reset continues. onStart clears
 * activity.phoneRegistered. onSuccess2 sets it when the code is 200 and the data string equals
 * "1". onFinish then either opens CreateIdentifyActivity_ with the reset flag, the phone and the
 * back type as extras, or shows the not-registered toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.CheckPhoneResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * 验证手机号是否存在
 */
class ForgetCodeResponseHandler extends ApiCallback {
    final ForgetCodeActivity activity;

    ForgetCodeResponseHandler(ForgetCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.phoneRegistered = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String content) {
        CheckPhoneResponse checkPhoneResponse = JsonUtils.fromJson(content, CheckPhoneResponse.class);
        if (checkPhoneResponse.getDatas() != null) {
            String check = checkPhoneResponse.getDatas();
            if (checkPhoneResponse.getCode() == 200) {
                // Any other data value, for example "0", leaves phoneRegistered false and leads to
                // the not-registered toast in onFinish.
                if (check.equals("1")) {
                    activity.phoneRegistered = true;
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
        if (activity.phoneRegistered) {
            // These extra keys must match the ones CreateIdentifyActivity_ reads: the phone goes
            // under register_uerName and activity.type under backType.
            CreateIdentifyActivity_.intent(activity)
                    .extra("isReset", true)
                    .extra("register_uerName", activity.phone)
                    .extra("backType", activity.type)
                    .start();
        } else {
            // Network failures also reach this branch, because phoneRegistered stays false.
            ToastUtils.showShort(activity.getString(R.string.text_mobile_no_register));
        }
    }
}
