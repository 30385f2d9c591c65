/*
 * Loads logistics for the tracking screen. onStart clears logisticsLoaded, and onSuccess2 parses
 * the JSON into the activity's logistics field. The flag is set only for a 200 code whose data has
 * no error. onFinish calls bindLogistics only when the flag is set. Any error message in the data
 * is shown as a short toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.SeeLogisticsResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class LogisticsCallback extends ApiCallback {
	final SeeLogisticsActivity activity;

	LogisticsCallback(SeeLogisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.logisticsLoaded = false;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String responseString) {
		SeeLogisticsResponse response;

		try {
			response = JsonUtils.fromJson(responseString, SeeLogisticsResponse.class);

			if (response.getDatas() != null) {
				// The data is stored even on error responses, but it is bound only when
				// logisticsLoaded is set.
				activity.logistics = response.getDatas();

				if (response.getCode() == 200) {
					if (activity.logistics.getError() != null) {
						ToastUtils.showShort(activity.logistics.getError());
					} else {
						activity.logisticsLoaded = true;
					}
				} else if (response.getCode() == 400) {
					ToastUtils.showShort(activity.logistics.getError());
				}
			}
		} catch (Exception e) {
			// A parse failure only prints the trace, leaving the flag false so nothing is bound.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		BaseActivity.handleError(throwable);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (activity.logisticsLoaded) {
			activity.bindLogistics();
		}
	}
}
