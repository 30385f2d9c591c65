/*
 * Forwards each click on its view to SetCodeActivity_.onClick, passing the clicked view through.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SetCodeNextClickListener implements View.OnClickListener{
	final SetCodeActivity_ activity;
	
	SetCodeNextClickListener(SetCodeActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
