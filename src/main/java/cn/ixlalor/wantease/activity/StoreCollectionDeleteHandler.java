/*
 * Callback for a request that removes a store from the collection list. onSuccess2 sets the
 * activity's shared storeDeleted flag only for a 200 reply that has data and no login field; a
 * login field starts ReLoginActivity_ instead. onFinish reads the flag to pick the toast and to
 * drop the matching row.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class StoreCollectionDeleteHandler extends ApiCallback {
	final StoreCollectionActivity activity;
	/**
	 * Holds the list position and store id of the row to remove, and onFinish checks both again
	 * before removing.
	 */
	final Event.StoreDel del;

	StoreCollectionDeleteHandler(StoreCollectionActivity activity_, Event.StoreDel del_) {
		activity=activity_;
		del=del_;
	}

	@Override
	public void onStart() {
		super.onStart();
		// storeDeleted starts false so any failure path reports failure.
		activity.storeDeleted = false;
	}

	@Override
	public void onSuccess2(int statusCode, Header[] headers, String data) {
		try {
			final StringDataResponse response = JsonUtils.fromJson(data, StringDataResponse.class);
			if (response.getDatas() != null) {
				final String favID = response.getDatas();
				if (response.getCode() == 200) {
					if (response.getLogin() != null) {
						ReLoginActivity_.intent(activity).start();
					} else {
						activity.storeDeleted = true;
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
		if (activity.storeDeleted) {
			ToastUtils.showShort(activity.getString(R.string.text_del_success));
			// The row is removed only if the position is in range and still holds the same store
			// id. For example, position 3 in a list of size 3 fails the range test, so nothing is
			// removed even though the success toast has already shown.
			if (del.getPosition() >= 0 && del.getPosition() < activity.collects.size()) {
				if (activity.collects.get(del.getPosition()).getStore_id().equals(del.getStore_id())) {
					activity.collects.remove(del.getPosition());
					activity.collectAdapter.notifyDataSetChanged();
				}
			}
		} else {
			ToastUtils.showShort(activity.getString(R.string.text_del_fail));
		}
	}
}
