/*
 * Keeps ADView's dot indicators in step with the pager. On each page selection every dot is reset
 * to the inactive image, then the dot at the new position gets the active image. ADView also
 * records that position as currentIndex.
 */
package cn.ixlalor.wantease.weiget;

import android.support.v4.view.ViewPager;

import cn.ixlalor.wantease.R;

class ADPageChangeListener implements ViewPager.OnPageChangeListener {
    final ADView adView;

    ADPageChangeListener(ADView adView) {
        this.adView = adView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < adView.dots.size(); i++) {
            adView.dots.get(i).setImageResource(R.mipmap.product_dot2);
        }
        // Position indexes dots directly, so dots needs at least as many entries as the pager has
        // pages.
        adView.dots.get(position).setImageResource(R.mipmap.product_dot1);
        adView.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
