package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GiftPageChangeListener  implements ViewPager.e {
	
	final SendGiftCardActivity activity;
	
	GiftPageChangeListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int state) {
	
	}
	
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void b(int position) {
		// Keeps currentTab equal to the shown page, and moves the tab highlight to match.
		activity.currentTab = position;
		activity.changeTabSelect(position);
	}
}
