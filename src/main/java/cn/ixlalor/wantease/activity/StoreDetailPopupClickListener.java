/*
 * Handles taps in the more menu. Share starts ShareActivity_ with the store name, the avatar and a
 * store page URL built from store_id, and concern calls addConcern. The menu is dismissed
 * afterwards.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class StoreDetailPopupClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;
	StoreDetailPopupClickListener(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_share:
				if (activity.designerStore == null) {
					ToastUtils.showShort(activity.getString(R.string.network_error));
					// Returning here skips the dismiss below, so the menu stays open when store
					// data has not loaded.
					return;
				}
				if (activity.designerStore.getStore_info() != null) {
					ShareActivity_.intent(activity)
							.extra("text", activity.designerStore.getStore_info().getStore_name())
							.extra("image", activity.designerStore.getStore_info().getStore_avatar())
							.extra("url", "http://www.shop.example/wap/tmpl/store.html?store_id=" + activity.designerStore.getStore_info().getStore_id())
							.start();
				}
				break;
			case R.id.rl_concern:
				activity.addConcern();
				break;
		}
		activity.moreMenu.dismiss();
	}
}
