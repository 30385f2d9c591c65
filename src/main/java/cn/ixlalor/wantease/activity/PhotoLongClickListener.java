/*
 * On a long press of a pager photo, shows a menu built from the photo_menu array;
 * PhotoSaveMenuListener handles the choice by reading this listener's adapter and photo.
 */
package cn.ixlalor.wantease.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Photo;

class PhotoLongClickListener implements View.OnLongClickListener {

    final PhotoPagerAdapter adapter;
    final Photo photo;

    PhotoLongClickListener(PhotoPagerAdapter adapter, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.activity)
                .setItems(R.array.photo_menu, new PhotoSaveMenuListener(this))
                .show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
