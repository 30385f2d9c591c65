/*
 * Handles the server reply to an evaluation submission through the activity's evaluationSubmitted
 * flag. onStart clears the flag, onSuccess2 sets it only when the reply is code 200, has no login
 * marker and has datas equal to "1", and onFinish closes the activity and posts a refresh event
 * when it is set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

class PublishedEvaluationResponseHandler extends ApiCallback {

    final PublishedEvaluationActivity activity;

    PublishedEvaluationResponseHandler(PublishedEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Cleared first so that a success from an earlier submission cannot trigger onFinish's
		// close.
		activity.evaluationSubmitted = false;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers,
			String responseString) {
		try {
			StringDataResponse stringDataResponse = JsonUtils.fromJson(
					responseString, StringDataResponse.class);
			if (stringDataResponse.getDatas() != null) {
				String datas = stringDataResponse.getDatas();
				if (stringDataResponse.getCode() == 200) {
					// A login marker means the session is gone; the flag stays false, so this
					// screen stays open beneath the re-login one.
					if (stringDataResponse.getLogin() != null) {
						// 未登录
						ReLoginActivity_
								.intent(activity)
								.extra("backType", 4)
								.start();
					} else {
						// Any other datas value, for example "0", leaves the flag false.
						if (datas.equals("1")) {
							// 提交成功
							activity.evaluationSubmitted = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		BaseActivity.handleError(throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (activity.evaluationSubmitted) {
			// 成功提交
			EventBus.getDefault().post(new Event.RefreshOrderEva());
			activity.finish();
		}
	}

}
