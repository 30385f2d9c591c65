/*
 * Mirrors the selected ViewPager page into the fragment's currentTab and redraws the tabs; the
 * scroll callbacks do nothing.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the happy-send and gift-card tabs in step with the swiped page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final NewHappySendFragment fragment;

    PageChangeListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before refreshTabs is called.
        fragment.currentTab = position;
        fragment.refreshTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
