/*
 * Handles a tap on a followed store's icon. If the item is marked for deletion, the mark is
 * cleared and an Event.StoreDel is posted on the default EventBus with the store id, row position
 * and the flag's new value, which is false. Taps on unmarked items do nothing.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavStoreCollect;

import de.greenrobot.event.EventBus;

class FavStoreDelClickListener implements View.OnClickListener {
    final FavStoreCollectAdapter adapter;
    final FavStoreCollect collect;
    final int position;

    FavStoreDelClickListener(FavStoreCollectAdapter adapter, FavStoreCollect collect, int position) {
        this.adapter = adapter;
        this.collect = collect;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (collect.isDel()) {
            // The flag is cleared before posting, so the event carries false and a second tap
            // posts nothing.
            collect.setDel(false);
            EventBus.getDefault().post(new Event.StoreDel(collect.getStore_id(), position, collect.isDel()));
        }


    }
}
