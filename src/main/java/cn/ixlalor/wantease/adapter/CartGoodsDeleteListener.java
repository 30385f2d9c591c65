/*
 * Delete click handler for a CartGoodsNewAdapter row. It removes nothing itself and only posts a
 * DelCarGoods event on the default EventBus.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

 class CartGoodsDeleteListener implements  View.OnClickListener {
    final CartGoodsNewAdapter adapter;
    final CarGoods goods;
    final int position;

    /**
     * The argument order is adapter, position, goods, which differs from the other row listeners.
     */
    CartGoodsDeleteListener(CartGoodsNewAdapter adapter, int position, CarGoods goods) {
        this.adapter = adapter;
        this.position = position;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The event carries the store index, the row index inside that store and the goods' cart
        // id.
        EventBus.getDefault().post(new Event.DelCarGoods(adapter.storePosition, position, goods.getCart_id()));
    }
}
