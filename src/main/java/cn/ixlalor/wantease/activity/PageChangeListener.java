package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

import cn.ixlalor.wantease.R;

/**
 * Keeps the tab radio group and currentTab in step with the page the user swipes to.
 */
class PageChangeListener implements ViewPager.e {
	final SearchMoreActivity activity;

	PageChangeListener(SearchMoreActivity activity) {
		this.activity = activity;
	}


	@Override
	public void b(int index) {
		activity.currentTab = index;
		if (index == 0) {
			activity.tabGroup.check(R.id.rb_goods);
		} else {
			activity.tabGroup.check(R.id.rb_brand);
		}
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {
	}

	@Override
	public void a(int arg0) {
	}
}
