/*
 * Page-change listener that records each selected page index as currentTab and then restyles the
 * tabs for it, so the stored tab follows swipes.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

class DiscoverPageChangeListener implements ViewPager.OnPageChangeListener {

    final DiscoverFragment fragment;

    DiscoverPageChangeListener(DiscoverFragment fragment) {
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
        fragment.currentTab = i;
        fragment.updateTabStyle(i);
    }
}
