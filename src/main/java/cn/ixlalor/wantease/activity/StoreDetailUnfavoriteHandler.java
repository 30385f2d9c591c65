/*
 * Callback for unfollowing a store. onStart clears storeUnfollowed, and onSuccess2 sets it only
 * when a 200 reply has data "1" and no login field. onFinish picks the success or failure toast
 * from the flag, so a failed request or any other reply reports failure.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Handles the unfollow request, with storeUnfollowed as its success flag.
 */
class StoreDetailUnfavoriteHandler extends ApiCallback {
	final StoreDetailActivity activity;
	StoreDetailUnfavoriteHandler(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override public void onStart() {
		super.onStart();
		activity.storeUnfollowed = false;
	}

	@Override public void onSuccess2(int statusCode, Header[] headers, String data) {
		final StringDataResponse response = JsonUtils.fromJson(data, StringDataResponse.class);
		if (response.getDatas() != null) {
			final String ret = response.getDatas();
			if (response.getCode() == 200) {
				// A login field here does not open the relogin screen; it only leaves the flag
				// false, which reports failure.
				if (response.getLogin() == null && ret.equals("1")) {
					activity.storeUnfollowed = true;
				}
			}
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		BaseActivity.handleError(error);
	}

	@Override public void onFinish() {
		super.onFinish();
		if (activity.storeUnfollowed) {
			ToastUtils.showShort(activity.getString(R.string.text_del_success));
		} else {
			ToastUtils.showShort(activity.getString(R.string.text_del_fail));
		}
	}
}
