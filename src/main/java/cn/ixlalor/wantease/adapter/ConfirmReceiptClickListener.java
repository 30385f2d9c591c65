/*
 * Click listener for an order row's confirm-receipt action. It does no network work itself: it
 * posts a ConfirmGoodsReceipt event carrying the adapter's layoutType, the row position and the
 * order id, and EventBus subscribers handle the rest.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.OrderItem;

import de.greenrobot.event.EventBus;

class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderListAdapter holder;
    final int position;
    final OrderItem order;

    ConfirmReceiptClickListener(OrderListAdapter holder, int position, OrderItem order) {
        this.holder = holder;
        this.position = position;
        this.order = order;
    }

    @Override
    public void onClick(View v) {//确认收货
        EventBus.getDefault().post(new Event.ConfirmGoodsReceipt(holder.layoutType, position, order.getOrder_id()));
    }
}
