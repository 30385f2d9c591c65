/*
 * Moves the page indicator as the looping guide pager turns, folding the pager's unbounded
 * position into a page index by modulo.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener3 implements ViewPager.OnPageChangeListener {

	final SendFriendGiftActivity activity;

	GuidePageChangeListener3(SendFriendGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Example: with 3 guide pages, position 7 selects indicator 1.
		activity.selectIndicator(position % activity.guidePages.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
