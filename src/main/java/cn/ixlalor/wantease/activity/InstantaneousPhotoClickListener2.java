/*
 * Relays each click on its view to InstantaneousPhotoActivity_.handleClick, passing the clicked
 * view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class InstantaneousPhotoClickListener2 implements View.OnClickListener {

    final InstantaneousPhotoActivity_ activity;

    InstantaneousPhotoClickListener2(InstantaneousPhotoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.handleClick(v);
    }
}
