/*
 * Forwards a click on its view to StoreDetailActivity_.onTitleClick, which receives the clicked
 * view itself.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class StoreDetailActionClickListener implements View.OnClickListener {
	final StoreDetailActivity_ activity;
	StoreDetailActionClickListener(StoreDetailActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onTitleClick(view);
	}
}
