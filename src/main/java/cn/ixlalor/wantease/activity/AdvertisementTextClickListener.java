/*
 * Click listener that forwards every click, with its view, to the owning activity's onBackClick
 * handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AdvertisementTextClickListener implements View.OnClickListener {
	final AdvertisementTextActivity_ activity;

	AdvertisementTextClickListener(AdvertisementTextActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClick(view);
	}
}
