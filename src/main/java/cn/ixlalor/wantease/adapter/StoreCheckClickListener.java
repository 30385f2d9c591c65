/*
 * Toggles the store's check flag and asks the adapter to rebind only this row's view. The
 * share/follow panel then shows or hides to match, with no full list refresh.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.StoreHome;

class StoreCheckClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;
    final int position;
    final View view;

    StoreCheckClickListener(StoreHomeAdapter adapter, StoreHome home, int position, View convertView) {
        this.adapter = adapter;
        this.home = home;
        this.position = position;
        this.view = convertView;
    }

    @Override
    public void onClick(View v) {
        // The flag must be flipped before refreshItem, because bindData reads isCheck to set the
        // panel's visibility.
        home.setCheck(!home.isCheck());
        adapter.refreshItem(position, view);
    }
}
