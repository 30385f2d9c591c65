/*
 * A second click listener for the logistics screen, also passing each click and its view to
 * onClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SeeLogisticsOtherClickListener implements View.OnClickListener {
	final SeeLogisticsActivity_ activity;

	SeeLogisticsOtherClickListener(SeeLogisticsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
