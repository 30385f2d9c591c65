/*
 * Click handler for an order row's logistics button. It starts SeeLogisticsActivity_ with the
 * bound order's id as the "order_id" extra, using the context of the OrderAdapter that created it.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.SeeLogisticsActivity_;
import cn.ixlalor.wantease.entity.OrderItem;

class OrderLogisticsClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderItem item;

    OrderLogisticsClickListener(OrderAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        SeeLogisticsActivity_.intent(adapter.getContext()).extra("order_id", item.getOrder_id()).start();
    }
}
