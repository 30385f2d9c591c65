/*
 * Callback for following a store. storeFollowed is cleared at start and set only when a 200 reply
 * carries data "1" and no login field. A login field opens ReLoginActivity_ with backType 2
 * instead. onFinish either shows the success toast or calls removeConcern.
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
 * Handles the follow request; storeFollowed is its success flag.
 */
class StoreDetailFollowHandler extends ApiCallback {
	final StoreDetailActivity activity;
	StoreDetailFollowHandler(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override public void onStart() {
		super.onStart();
		activity.storeFollowed = false;
	}

	@Override public void onSuccess2(int statusCode, Header[] headers, String data) {
		try {
			final StringDataResponse response = JsonUtils.fromJson(data, StringDataResponse.class);
			if (response.getDatas() != null) {
				final String ret = response.getDatas();
				if (response.getCode() == 200) {
					if (response.getLogin() != null) {
						ReLoginActivity_.intent(activity)
								.extra("backType", 2)
								.start();
					} else {
						if (ret.equals("1")) {
							activity.storeFollowed = true;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		BaseActivity.handleError(error);
	}

	@Override public void onFinish() {
		super.onFinish();
		if (activity.storeFollowed) {
			ToastUtils.showShort(activity.getString(R.string.text_follow_success));
		} else {
			// Any outcome other than a set flag ends up here, so removeConcern runs after a parse
			// error, a non-200 code, a relogin or a failed request alike.
			activity.removeConcern();
		}
	}
}
