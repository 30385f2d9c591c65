/*
 * Keeps the tab state in step with pager swipes: the selected index becomes currentTab and checks
 * the matching radio button.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

import cn.ixlalor.wantease.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SearchMoreActivity activity;

	PageChangeListener(SearchMoreActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onPageSelected(int index) {
		activity.currentTab = index;
		// Any page other than 0 maps to the brand button.
		if (index == 0) {
			activity.tabGroup.check(R.id.rb_goods);
		} else {
			activity.tabGroup.check(R.id.rb_brand);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
