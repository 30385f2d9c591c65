/*
 * Handles the password reset request. onStart clears passwordReset and sets submitted, and
 * onSuccess2 sets passwordReset when a 200 response carries datas other than "0". onFinish acts on
 * that flag. On success it toasts, opens the re-login screen with the activity's backType, posts a
 * CloseLoginActivitys event and finishes the activity. Otherwise it toasts a failure.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class ResetCodeResponseHandler extends ApiCallback {
	final ResetCodeActivity activity;

	ResetCodeResponseHandler(ResetCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();

		activity.passwordReset = false;
		activity.submitted = true;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String responseString) {
		StringDataResponse response = JsonUtils.fromJson(responseString, StringDataResponse.class);

		if (response.getDatas() != null) {
			String result = response.getDatas();

			if (response.getCode() == 200) {
				// Any datas string except "0" counts as success; a 400 or other code leaves the
				// flag false.
				if (!result.equals("0")) {
					activity.passwordReset = true;
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		BaseActivity.handleError(throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();

		if (activity.passwordReset) {
			ToastUtils.showShort(activity.getString(R.string.text_reset_success));
			ReLoginActivity_.intent(activity).extra("backType", activity.backType).start();
			EventBus.getDefault().post(new Event.CloseLoginActivitys());
			activity.finish();
		} else {
			ToastUtils.showShort(activity.getString(R.string.text_reset_fail));
		}

		// submitted is cleared last, whether the reset succeeded or not.
		activity.submitted = false;
	}
}
