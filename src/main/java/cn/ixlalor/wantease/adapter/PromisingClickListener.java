/*
 * When tapped, posts an Event.Promising built with 0 on the default EventBus, leaving the handling
 * to its subscribers.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class PromisingClickListener implements View.OnClickListener {

    final StoreHomeAdapter2 adapter;

    PromisingClickListener(StoreHomeAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.Promising(0));
    }
}
