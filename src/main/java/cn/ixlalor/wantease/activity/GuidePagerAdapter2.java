/*
 * Makes a short list of guide pages look endless: getCount reports Integer.MAX_VALUE, and each
 * position maps to pages.get(position % pages.size()), so the same View objects are added and
 * removed as the pager moves.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter2 extends PagerAdapter {
    final NewGuideActivity activity;

    GuidePagerAdapter2(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With three pages, destroying position 5 removes the view at index 2.
        container.removeView(activity.pages.get(position % activity.pages.size()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.pages.get(position % activity.pages.size());
        container.addView(view);
        return view;
    }
}
