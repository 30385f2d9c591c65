/*
 * Keeps the fragment's currentTab in step with the ViewPager. Each selected page stores its index
 * and calls highlightTab with that index. Scroll-state and scroll-offset events are ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoFragment fragment;

    PhotoPageChangeListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentTab = position;
        fragment.highlightTab(position);
    }
}
