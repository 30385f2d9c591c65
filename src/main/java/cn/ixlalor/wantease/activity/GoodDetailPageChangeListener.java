/*
 * Keeps activity.evaTab in step with the evaluation pager: each page selection stores the new
 * position and recolors the tab labels through updateEvaTabColors. Scroll progress and
 * scroll-state changes are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GoodDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodDetailActivity activity;

    GoodDetailPageChangeListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.evaTab = position;
        activity.updateEvaTabColors(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
