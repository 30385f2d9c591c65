/*
 * Loads the province list for the region picker. onStart clears loaded, and onSuccess2 parses the
 * JSON. On a 200 code, onSuccess2 appends the area list to the activity's areas and refreshes the
 * list. A 200 response that carries a login field opens the re-login screen instead.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.AreaProvince;
import cn.ixlalor.wantease.response.AreaResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class RegionLoadCallback extends ApiCallback {
	final RegionProvinceActivity activity;

	RegionLoadCallback(RegionProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();

		activity.loaded = false;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String responseString) {
		final AreaResponse response;
		try {
			response = JsonUtils.fromJson(responseString, AreaResponse.class);

			if (response.getDatas() != null) {
				if (response.getCode() == 200) {
					if (response.getLogin() != null) {
						ReLoginActivity_.intent(activity).start();
					} else {
						activity.loaded = true;
						// Entries are appended to areas, which is not cleared here.
						activity.areas.addAll(((AreaProvince) response.getDatas()).getArea_list());
					}
				} else if (response.getCode() == 400) {
				}
			}

			// The refresh runs inside onSuccess2, not onFinish, so a failed request leaves the
			// list as it was.
			if (activity.loaded) {
				activity.refreshList();
			}

		} catch (Exception e) {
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
	}
}
