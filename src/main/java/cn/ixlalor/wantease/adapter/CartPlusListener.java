/*
 * Plus click handler for a CarGoodsAdapter row. It posts a RefreshReduce event with the count one
 * higher and the row's numView, and leaves the goods itself unchanged.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartPlusListener implements View.OnClickListener {
    final CarGoodsAdapter adapter;
    final CarGoods goods;
    final int position;
    final CarGoodsAdapter.CarGoodsViewHolder holder;

    CartPlusListener(CarGoodsAdapter adapter, CarGoods goods, int position, CarGoodsAdapter.CarGoodsViewHolder viewHolder) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // A count of 5 posts 6, with no upper limit here. selectedIndex fills the event slot that
        // CartGoodsNewPlusListener fills with storePosition.
        int goods_num = Integer.valueOf(goods.getGoods_num()) + 1;
        EventBus.getDefault().post(new Event.RefreshReduce(adapter.selectedIndex, this.position,
                goods_num, goods.getCart_id(), holder.numView));
    }
}
