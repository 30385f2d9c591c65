/*
 * Passes the clicked view to UploadShowActivity_.onViewClicked, the same call the other two
 * listeners make.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class UploadShowThirdClickListener implements View.OnClickListener {
	final UploadShowActivity_ activity;
	UploadShowThirdClickListener(UploadShowActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClicked(view);
	}
}
