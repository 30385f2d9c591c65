/*
 * Keeps the gift card screen's tab state in step with swipes: each selected page index becomes
 * currentTab and is then passed to updateTabs. Scroll events are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GiftPageChangeListener  implements ViewPager.OnPageChangeListener {
	
	final SendGiftCardActivity activity;
	
	GiftPageChangeListener(SendGiftCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
		activity.updateTabs(position);
	}
}
