/*
 * Forwards each click on its view to SetCodeActivity_.onClick, passing the clicked view through.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SetCodeBackClickListener implements View.OnClickListener{
	final SetCodeActivity_ activity;
	
	SetCodeBackClickListener(SetCodeActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
