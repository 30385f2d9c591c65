/*
 * Relays each click on its view to LoadMomentActivity_.onClick, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class LoadMomentClickListener implements View.OnClickListener {

    final LoadMomentActivity_ activity;

    LoadMomentClickListener(LoadMomentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onClick(v);
    }
}
