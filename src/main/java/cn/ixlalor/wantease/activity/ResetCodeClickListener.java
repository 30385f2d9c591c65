/*
 * Click listener that forwards each click and its view to the reset activity's onViewClick
 * handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ResetCodeClickListener implements View.OnClickListener {
	final ResetCodeActivity_ activity;

	ResetCodeClickListener(ResetCodeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
