/*
 * Keeps the photo viewer's current position and its "n/total" title in step with the page the
 * pager selects.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

/**
 * Listener class for view pager page changes.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        // Numbering is one-based and capped at the list size: with 5 photos, position 2 reads
        // "3/5", and a position past the end reads "5/5".
        activity.titleText.setText((position < activity.photos.size() ? position + 1
            : activity.photos.size()) + "/" + activity.photos.size());
    }
}
