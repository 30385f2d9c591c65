/*
 * Hands each click on its view to SendGiftCardActivity_.onClick, passing the clicked view through
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GiftReceivedTabClickListener  implements View.OnClickListener{ 
	final SendGiftCardActivity_ activity;
	
	GiftReceivedTabClickListener(SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
