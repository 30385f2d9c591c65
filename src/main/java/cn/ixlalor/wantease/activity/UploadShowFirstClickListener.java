/*
 * Forwards a click on its view to UploadShowActivity_.onViewClicked, which receives the clicked
 * view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class UploadShowFirstClickListener implements View.OnClickListener {
	final UploadShowActivity_ activity;
	UploadShowFirstClickListener(UploadShowActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClicked(view);
	}
}
