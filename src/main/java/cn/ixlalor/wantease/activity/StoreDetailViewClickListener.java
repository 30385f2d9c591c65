/*
 * Forwards a click on its view to StoreDetailActivity_.onTitleClick, the same target the action
 * click listener uses.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class StoreDetailViewClickListener implements View.OnClickListener {
	final StoreDetailActivity_ activity;
	StoreDetailViewClickListener(StoreDetailActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onTitleClick(view);
	}
}
