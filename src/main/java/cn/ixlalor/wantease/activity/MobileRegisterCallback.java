/*
 * Asks the server whether a phone number can still be registered, for LoginActivity. If it can,
 * the flow moves on to MessageVerifyActivity_ with the number and password. onStart clears
 * phoneAvailable, and onSuccess2 sets it only when the code is 200 and datas equals "0". onFinish
 * branches on that flag.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.CheckPhoneResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class MobileRegisterCallback extends ApiCallback {

  final LoginActivity activity;

  MobileRegisterCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Cleared first, so a true left over from an earlier check cannot open the verify screen.
    activity.phoneAvailable = false;
  }

  @Override
  public void onSuccess2(int statusCode, Header[] headers, String content) {
    CheckPhoneResponse response = JsonUtils.fromJson(content, CheckPhoneResponse.class);
    if (response.getDatas() != null) {
      String datas = response.getDatas();
      // Any other code or datas value leaves phoneAvailable false.
      if (response.getCode() == 200 && datas.equals("0")) {
        activity.phoneAvailable = true;
      }
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
    BaseActivity.handleError(throwable);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // A false flag, from any other reply or from a failed request, shows the text_phone_registered
    // message instead.
    if (activity.phoneAvailable) {
      // The next screen receives backType, the mobile number and the password as extras.
      MessageVerifyActivity_.intent(activity).extra("backType", activity.backType)
          .extra("register_uerName", activity.mobile)
          .extra("register_pswStr", activity.mobilePassword).start();
    } else {
      ToastUtils.showShort(activity.getString(R.string.text_phone_registered));
    }
  }
}
