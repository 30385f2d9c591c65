/*
 * Callback for checking whether a phone number can be registered. Only a 200 reply whose datas is
 * the string 0 sets phoneAvailable. onFinish then opens CreateIdentifyActivity with the invite
 * code, phone and back type, or otherwise shows the registered message.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.CheckPhoneResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CreateAccountPhoneHandler extends ApiCallback {
    final CreateAccountPhoneActivity activity;

    CreateAccountPhoneHandler(CreateAccountPhoneActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.phoneAvailable = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        // Unlike the order handlers, this parse is not wrapped in a try block.
        CheckPhoneResponse response = JsonUtils.fromJson(s, CheckPhoneResponse.class);
        if (response.getDatas() != null) {
            String error = response.getDatas();
            // Any other datas value, such as 1, or any other code leaves phoneAvailable false.
            if (response.getCode() == 200 && error.equals("0")) {
                activity.phoneAvailable = true;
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
        // A network failure also shows the registered message, because phoneAvailable stays false.
        if (activity.phoneAvailable) {
            // isReset is passed as false, together with the invite code, phone and back type.
            CreateIdentifyActivity_.intent(activity).extra("isReset", false).extra("invite_mycode", activity.inviteCode).extra("register_uerName", activity.phone).extra("backType", activity.backType).start();
        } else {
            ToastUtils.showShort(activity.getString(R.string.text_phone_registered));
        }

    }
}
