/*
 * Forwards each click to SendGiftCardActivity_.onClick with the clicked view, unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GiftBackClickListener2 implements View.OnClickListener{
	final SendGiftCardActivity_ activity;
	
	GiftBackClickListener2(SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
