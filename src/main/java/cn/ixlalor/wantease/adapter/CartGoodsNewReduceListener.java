/*
 * Minus click handler for a CartGoodsNewAdapter row. It posts the count one lower in a
 * RefreshReduce event and leaves the goods object unchanged.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartGoodsNewReduceListener implements View.OnClickListener {
    final  CartGoodsNewAdapter adapter;
    final CarGoods goods;
    final int position;
    final CartGoodsNewAdapter.ViewHolder holder;

    CartGoodsNewReduceListener(CartGoodsNewAdapter adapter, CarGoods goods, int position, CartGoodsNewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
        this.holder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        int goods_num = Integer.valueOf(goods.getGoods_num());
        // The count never goes below 1: a count of 3 posts 2, while a count of 1 posts nothing.
        if (goods_num > 1) {
            goods_num--;
            // The event also carries the store and row indexes, the cart id and the row's count
            // TextView for the subscriber to update.
            EventBus.getDefault().post(new Event.RefreshReduce(adapter.storePosition, this.position, goods_num, goods.getCart_id(),
                    holder.goodsNum));
        }
    }
}
