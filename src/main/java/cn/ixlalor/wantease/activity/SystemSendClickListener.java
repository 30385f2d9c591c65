/*
 * Forwards a click on its view to SystemSendActivity_.onTitleClick along with the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SystemSendClickListener implements View.OnClickListener {
	final SystemSendActivity_ activity;
	SystemSendClickListener(SystemSendActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onTitleClick(view);
	}
}
