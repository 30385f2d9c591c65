/*
 * A second click listener with the same behaviour: each click and its view go to onViewClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ResetCodeOtherClickListener implements View.OnClickListener {
	final ResetCodeActivity_ activity;

	ResetCodeOtherClickListener(ResetCodeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
