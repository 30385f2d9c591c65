/*
 * Spec click handler for a CartGoodsNewAdapter row. It posts a CartEditSpec event with the goods
 * id, the cart id and the current count converted to an Integer.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartGoodsSpecListener implements View.OnClickListener {
    final CartGoodsNewAdapter adapter;
    final CarGoods goods;

    CartGoodsSpecListener(CartGoodsNewAdapter adapter, CarGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.CartEditSpec(goods.getGoods_id(), goods.getCart_id(), Integer.valueOf(goods.getGoods_num())));
    }
}
