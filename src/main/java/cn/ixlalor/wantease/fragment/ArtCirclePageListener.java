/*
 * Page-change listener that passes the index of each newly selected pager page to updateWySayTab.
 * Scroll progress and scroll-state changes are ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

class ArtCirclePageListener implements ViewPager.OnPageChangeListener {

    final ArtCircleFragment fragment;

    ArtCirclePageListener(ArtCircleFragment fragment) {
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
        fragment.updateWySayTab(i);
    }
}
