/*
 * Click handler for an order row's cancel button: it posts a CancelOrder event on the default
 * EventBus with the adapter's layout type, the row index and the order id, and leaves the
 * cancelling itself to subscribers.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.OrderItem;

import de.greenrobot.event.EventBus;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;
    final OrderItem item;

    CancelOrderClickListener(OrderListAdapter adapter, int position, OrderItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        //取消订单时，把该条目的布局类型，该条目的索引，该条目的订单id通过EventBus发出
        EventBus.getDefault().post(new Event.CancelOrder(adapter.layoutType, position, item.getOrder_id()));
    }
}
