/*
 * Handles clicks by view id. The store info view passes itself to showAboutPopup, and the popup's
 * content area dismisses aboutPopup.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;

class StoreDetailMenuClickListener implements View.OnClickListener {
	final StoreDetailActivity activity;
	StoreDetailMenuClickListener(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_store_info:
				activity.showAboutPopup(v);
				break;
			case R.id.rl_pop_content:
				activity.aboutPopup.dismiss();
				break;
		}
	}
}
