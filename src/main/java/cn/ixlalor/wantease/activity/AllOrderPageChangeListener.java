/*
 * Forwards ViewPager page selection to AllOrderActivity, storing the selected index in tabIndex
 * and then asking the activity to update its tabs to match.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class AllOrderPageChangeListener implements ViewPager.OnPageChangeListener {
	final AllOrderActivity activity;
	AllOrderPageChangeListener(AllOrderActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int i) {
			activity.tabIndex = i;
			activity.updateTabs(i);
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
