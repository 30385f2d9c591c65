/*
 * Hands each click on its view to SendGiftCardActivity_.onClick, passing the clicked view through
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GiftNotSentTabClickListener  implements View.OnClickListener{
	final SendGiftCardActivity_ activity;
	
	GiftNotSentTabClickListener(SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
