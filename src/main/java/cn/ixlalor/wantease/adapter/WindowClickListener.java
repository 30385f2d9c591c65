/*
 * Opens the window detail screen for the tapped row, passing the favorites_class_id of the entry
 * in adapter.windows at the position captured when the row was bound.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.WindowDetailActivity_;

class WindowClickListener implements View.OnClickListener {

    final HotWindowAdapter adapter;
    final int position;

    WindowClickListener(HotWindowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, not at bind time, so it reflects the adapter's current
        // windows.
        WindowDetailActivity_.intent(adapter.activity).extra("favorites_class_id", adapter.windows.get(position).getFavorites_class_id()).start();
    }
}
