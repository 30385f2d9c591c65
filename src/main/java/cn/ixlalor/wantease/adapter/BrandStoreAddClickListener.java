package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.StoreHome;

import de.greenrobot.event.EventBus;

/**
 * Posts a follow request on the default EventBus; a subscriber elsewhere does the work and uses
 * the position to find the row.
 */
class BrandStoreAddClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;
    final int position;

    BrandStoreAddClickListener(StoreHomeAdapter adapter, StoreHome home, int position) {
        this.adapter = adapter;
        this.home = home;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.BrandStoreAdd(home.getStore_id(), position));
    }
}
