/*
 * Callback for the store info request, whose result is stored in designerStore. A 200 reply with
 * data and no error sets infoLoaded. onFinish then sets the title to the store name, calls
 * populateHeader and starts the first goods page with loadMoreGoods, so goods are requested only
 * after the info has loaded.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.DesignerStoreResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads the store's info; infoLoaded is this request's success flag.
 */
class StoreDetailInfoHandler extends ApiCallback {
	final StoreDetailActivity activity;
	StoreDetailInfoHandler(StoreDetailActivity activity_) {
		activity=activity_;
	}

	@Override public void onStart() {
		super.onStart();
		activity.infoLoaded = false;
	}

	@Override public void onSuccess2(int statusCode, Header[] headers, String data) {
		try {
			final DesignerStoreResponse response = JsonUtils.fromJson(data, DesignerStoreResponse.class);
			if (response.getDatas() != null) {
				// designerStore is stored before the code check so both the 200 error case and the
				// 400 branch can show its error text.
				activity.designerStore = response.getDatas();
				if (response.getCode() == 200) {
					if (activity.designerStore.getError() != null) {
						ToastUtils.showShort(activity.designerStore.getError());
					} else {
						activity.infoLoaded = true;
					}
				} else if (response.getCode() == 400) {
					ToastUtils.showShort(activity.designerStore.getError());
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
		// Without infoLoaded nothing runs here, so a failed info request leaves the title
		// unchanged and fetches no goods.
		if (activity.infoLoaded) {
			TextViewUtils.setTextSafely(activity.titleText, activity.designerStore.getStore_info().getStore_name());
			activity.populateHeader();
			activity.loadMoreGoods();
		}
	}
}
