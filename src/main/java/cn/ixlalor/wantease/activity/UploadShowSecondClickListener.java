/*
 * Passes the clicked view to UploadShowActivity_.onViewClicked, the same call the first listener
 * makes.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class UploadShowSecondClickListener implements View.OnClickListener {
	final UploadShowActivity_ activity;
	UploadShowSecondClickListener(UploadShowActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClicked(view);
	}
}
