/*
 * Page-change listener that stores the selected page as mainTabIndex and then recolors the tabs
 * for that index. This keeps the stored index in step with swipes.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

class ArtCircleTabPageListener implements ViewPager.OnPageChangeListener {

    final ArtCircleFragment fragment;

    ArtCircleTabPageListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.mainTabIndex = i;
        fragment.updateTabColors(i);
    }
}
