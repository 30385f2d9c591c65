/*
 * Hands each click on its view to SendGiftCardActivity_.onClick, which receives the clicked view
 * itself as its argument.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GiftSendOrReturnClickListener implements View.OnClickListener{
	final cn.ixlalor.wantease.activity.SendGiftCardActivity_ activity;
	
	GiftSendOrReturnClickListener(cn.ixlalor.wantease.activity.SendGiftCardActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
