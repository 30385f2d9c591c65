/*
 * Tracks the selected pager page: the host activity stores the new index and recolors its tabs to
 * match. Scroll progress and scroll-state changes are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class GoodDetailPageChangeListener2 implements ViewPager.OnPageChangeListener{
    final GoodDetailActivity activity;
    GoodDetailPageChangeListener2(GoodDetailActivity host){
        activity = host;
    }
    @Override
    public void onPageSelected(int position) {
        activity.tabIndex=position;
        activity.updateTabColors(position);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
