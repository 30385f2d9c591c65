/*
 * Makes the guide pages loop: it reports a near-endless page count and maps each position onto the
 * activity's guidePages list by modulo, reusing the same view objects.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter3 extends PagerAdapter {

	final SendFriendGiftActivity activity;

    GuidePagerAdapter3(SendFriendGiftActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager scroll almost without end; guidePages must be non-empty
        // or the modulo divides by zero.
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup viewpager, int position, Object arg2) {
        viewpager.removeView(activity.guidePages.get(position % activity.guidePages.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup viewpager, int position) {
        // Example: with 3 pages, positions 2, 5 and 8 all return the same View.
        View view = activity.guidePages.get(position % activity.guidePages.size());
        viewpager.addView(view);
        return view;
    }
}
