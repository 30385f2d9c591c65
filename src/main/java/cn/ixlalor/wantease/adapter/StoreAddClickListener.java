/*
 * When tapped, posts an Event.StoreAdd with the card's store id and row position on the default
 * EventBus. Subscribers handle the result; the adapter's data is not changed here.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.StoreHome;

import de.greenrobot.event.EventBus;

class StoreAddClickListener implements View.OnClickListener {
    final StoreHomeAdapter2 adapter;
    final StoreHome storeHome;
    final int position;

    StoreAddClickListener(StoreHomeAdapter2 adapter, StoreHome storeHome, int position) {
        super();
        this.adapter = adapter;
        this.storeHome = storeHome;
        // The position is fixed when the row is bound. StoreHomeAdapter2 makes a new listener on
        // each bind, so it matches the row as last bound.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.StoreAdd(storeHome.getStore_id(), position));
    }
}
