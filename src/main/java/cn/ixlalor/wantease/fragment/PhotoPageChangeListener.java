package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;

/**
 * Only page selection matters here; it keeps currentTab and the highlighted tab in step with the
 * pager.
 */
class PhotoPageChangeListener implements ViewPager.e {

    final PhotoFragment fragment;

    PhotoPageChangeListener(PhotoFragment f) {
        fragment = f;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        fragment.currentTab = position;
        fragment.highlightTab(position);
    }
}
