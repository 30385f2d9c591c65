/*
 * Click listener that forwards every click, with its view, to the region activity's onBackClicked
 * handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class RegionProvinceClickListener implements View.OnClickListener {
	final RegionProvinceActivity_ activity;

	RegionProvinceClickListener(RegionProvinceActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClicked(view);
	}
}
