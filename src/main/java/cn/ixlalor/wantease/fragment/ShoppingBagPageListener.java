/*
 * Follows the shopping bag's pager: on each page selection it stores the new index in currentTab
 * and restyles the tabs through updateTabStyle. Scroll events are ignored.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

class ShoppingBagPageListener implements ViewPager.OnPageChangeListener {
    final ShoppingBagFragment fragment;

    ShoppingBagPageListener(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        this.fragment.currentTab = arg0;
        this.fragment.updateTabStyle(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
