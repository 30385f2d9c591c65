/*
 * Click handler for a favourite row's follow icon. It posts an Event.GoodsDel carrying the goods
 * id and the list position on the default EventBus, and the event's subscribers decide what
 * happens next.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavGoodsCollect;

import de.greenrobot.event.EventBus;

class FavGoodsDelClickListener implements View.OnClickListener {
    final FavGoodsAdapter adapter;
    final FavGoodsCollect collect;
    final int position;

    FavGoodsDelClickListener(FavGoodsAdapter adapter, FavGoodsCollect collect, int position) {
        this.adapter = adapter;
        this.collect = collect;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The position was captured at bind time, so it refers to the list as it was when the row
        // was drawn.
        EventBus.getDefault().post(new Event.GoodsDel(collect.getGoods_id(), position));
    }
}
