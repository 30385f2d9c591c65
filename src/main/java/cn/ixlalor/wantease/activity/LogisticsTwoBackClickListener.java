/*
 * Forwards each click on its view to SeeLogisticsTwoActivity_.onBackClicked, passing the clicked
 * view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class LogisticsTwoBackClickListener implements View.OnClickListener {

	final cn.ixlalor.wantease.activity.SeeLogisticsTwoActivity_ activity;

	LogisticsTwoBackClickListener(cn.ixlalor.wantease.activity.SeeLogisticsTwoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClicked(view);
	}

}
