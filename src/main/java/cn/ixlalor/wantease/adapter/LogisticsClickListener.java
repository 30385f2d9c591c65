/*
 * Opens the logistics screen for an order when tapped, building the intent from the adapter's
 * context and passing only the order id as an extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.SeeLogisticsActivity_;
import cn.ixlalor.wantease.entity.OrderItem;

class LogisticsClickListener implements View.OnClickListener {

    final OrderListAdapter holder;
    final OrderItem order;

    LogisticsClickListener(OrderListAdapter holder, OrderItem order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {//查看物流
        SeeLogisticsActivity_.intent(holder.getContext()).extra("order_id", order.getOrder_id()).start();
    }
}
