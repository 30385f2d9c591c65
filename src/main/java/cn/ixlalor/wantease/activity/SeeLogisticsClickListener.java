/*
 * Click listener that forwards each click and its view to the logistics activity's onClick method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SeeLogisticsClickListener implements View.OnClickListener {
	final SeeLogisticsActivity_ activity;

	SeeLogisticsClickListener(SeeLogisticsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
