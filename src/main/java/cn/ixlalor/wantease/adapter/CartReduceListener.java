/*
 * Minus click handler for a CarGoodsAdapter row. It posts a RefreshReduce event with the count one
 * lower and the row's numView, without touching the goods object.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartReduceListener implements View.OnClickListener {
    final CarGoodsAdapter adapter;
    final CarGoods goods;
    final int position;
    final CarGoodsAdapter.CarGoodsViewHolder holder;

    CartReduceListener(CarGoodsAdapter adapter, CarGoods goods, int position, CarGoodsAdapter.CarGoodsViewHolder viewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int goods_num = Integer.valueOf(goods.getGoods_num());
        // Counts stop at 1: a count of 2 posts 1, while a count of 1 posts no event, so this
        // handler never asks for zero.
        if (goods_num > 1) {
            goods_num--;
            // selectedIndex takes the slot that holds the store index in
            // CartGoodsNewReduceListener's event.
            EventBus.getDefault().post(new Event.RefreshReduce(adapter.selectedIndex, this.position,
                    goods_num, goods.getCart_id(), holder.numView));
        }
    }
}
