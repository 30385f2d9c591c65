/*
 * Toggles the photo viewer's top bar on each tap of a photo: a gone bar becomes visible, while a
 * visible or invisible bar becomes gone.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.weiget.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {

    private final PhotoPagerAdapter adapter;

    PhotoTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (adapter.activity.topBar.getVisibility() == View.GONE) {
            adapter.activity.topBar.setVisibility(View.VISIBLE);
        } else {
            adapter.activity.topBar.setVisibility(View.GONE);
        }
    }
}
