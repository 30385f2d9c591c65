/*
 * When an order group's pay button is tapped, posts an OrderPay event with the group's pay amount
 * and pay serial number; payment itself is handled by whatever subscribes to that event.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.OrderGroup;

import de.greenrobot.event.EventBus;

class OrderPayClickListener implements View.OnClickListener {
    final OrderGroupAdapter holder;
    final OrderGroup order;

    OrderPayClickListener(OrderGroupAdapter holder, OrderGroup order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new Event.OrderPay(order.getPay_amount(), order.getPay_sn()));
    }
}
