/*
 * Serves the prebuilt views in GuideActivity.pageViews to a ViewPager by adding them to the
 * container and removing them again; nothing is inflated here.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager over the guide pages built in GuideActivity.initPages.
 */
class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // A null pageViews list gives zero pages instead of a crash.
        return activity.pageViews == null ? 0 : activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position; it is the same object instantiateItem returned.
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.pageViews.get(position);
        container.addView(view);
        return view;
    }
}
