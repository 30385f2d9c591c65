/*
 * Forwards each click on its view to SendFriendGiftActivity_.onButtonClicked, passing the clicked
 * view through unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ShareFriendClickListener implements View.OnClickListener { 

	final  SendFriendGiftActivity_ activity;

	ShareFriendClickListener(SendFriendGiftActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onButtonClicked(v);
	}
}
