/*
 * Forwards each click on its view to SendFriendGiftActivity_.onButtonClicked, passing the clicked
 * view along.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GiftBackClickListener implements View.OnClickListener{
	
	final SendFriendGiftActivity_ activity;
	
	GiftBackClickListener(SendFriendGiftActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onButtonClicked(view);
	}
}
