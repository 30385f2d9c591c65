/*
 * Item-click handler for the goods list inside an order row. It takes the goods entry at the
 * tapped position from the bound order and starts NewGoodsDetailActivity_ with that entry's
 * goods_id as the "goods_id" extra, using the order adapter's context.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.OrderItem;

class OrderGoodsClickListener implements AdapterView.OnItemClickListener {
    final OrderAdapter adapter;
    final OrderItem item;

    OrderGoodsClickListener(OrderAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position indexes getExtend_order_goods directly, because OrderAdapter builds the
        // nested list's adapter from that same list.
        NewGoodsDetailActivity_.intent(adapter.getContext())
                .extra("goods_id", item.getExtend_order_goods().get(position).getGoods_id())
                .start();
    }
}
