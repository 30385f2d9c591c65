/*
 * Opens the goods detail screen when a goods row inside an order is tapped, passing that goods' id
 * as an Integer extra named goods_id.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.OrderItem;

class OrderGoodsClickListener2 implements AdapterView.OnItemClickListener {
    final OrderListAdapter adapter;
    final OrderItem item;

    OrderGoodsClickListener2(OrderListAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i matches extend_order_goods because the nested list's adapter is built on that
        // same list.
        NewGoodsDetailActivity_.intent(adapter.getContext()).
                extra("goods_id",Integer.valueOf(item.getExtend_order_goods().get(i).getGoods_id())).start();}
}
