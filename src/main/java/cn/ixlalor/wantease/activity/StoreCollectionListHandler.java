/*
 * Callback for one page of the store collection list. A 200 reply with data and no error appends
 * favorites_list to the activity's collects and sets refreshing. It then either marks noMoreData
 * or advances currentPage. onFinish always ends the pull-to-refresh animation and redraws the
 * adapter when refreshing is set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StoreCollectResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class StoreCollectionListHandler extends ApiCallback {
	final StoreCollectionActivity activity;

	StoreCollectionListHandler(StoreCollectionActivity activity_) {
		activity = activity_;
	}

	@Override public void onStart() {
		super.onStart();
	}

	@Override public void onSuccess2(int statusCode, Header[] headers, String content) {
		try {
			final StoreCollectResponse response = JsonUtils.fromJson(content, StoreCollectResponse.class);
			if (response.getDatas() != null) {
				// storeCollect is stored before the code check so the 400 branch can read its
				// error text.
				activity.storeCollect = response.getDatas();
				if (response.getCode() == 200) {
					if (activity.storeCollect.getError() != null) {
						ToastUtils.showShort(activity.storeCollect.getError());
					} else {
						// This handler does not clear refreshing, so once any page has loaded,
						// every later onFinish redraws the adapter.
						activity.refreshing = true;
						activity.collects.addAll(activity.storeCollect.getFavorites_list());
						if (!response.isHasmore()) {
							activity.noMoreData = true;
						} else {
							activity.currentPage++;
						}
					}
				} else if (response.getCode() == 400) {
					ToastUtils.showShort(activity.storeCollect.getError());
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
		activity.refreshListView.onRefreshComplete();
		if (activity.refreshing) {
			activity.collectAdapter.notifyDataSetChanged();
		}
	}
}
