/*
 * Plus click handler for a CartGoodsNewAdapter row. It computes a count one higher than the goods'
 * current count and posts it in a RefreshReduce event. The goods object is not changed here, so
 * the shown count moves only when a subscriber acts on the event.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartGoodsNewPlusListener implements View.OnClickListener {
    final  CartGoodsNewAdapter adapter;
    final CarGoods goods;
    final int position;
    final CartGoodsNewAdapter.ViewHolder holder;

    CartGoodsNewPlusListener(CartGoodsNewAdapter adapter, CarGoods goods, int position, CartGoodsNewAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int goods_num = Integer.valueOf(goods.getGoods_num()) ;
        // No upper bound is checked: a count of 3 posts 4.
        goods_num++;
        EventBus.getDefault().post(new Event.RefreshReduce(adapter.storePosition, this.position, goods_num, goods.getCart_id(),
                holder.goodsNum));
    }
}
