package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener3 implements ViewPager.e {

	final SendFriendGiftActivity activity;

	GuidePageChangeListener3(SendFriendGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void b(int position) {
		// The modulo keeps the dot index inside guidePages, since positions run far past its size.
		activity.setCurrentDot(position % activity.guidePages.size());
	}

	@Override
	public void a(int state) {

	}

}
