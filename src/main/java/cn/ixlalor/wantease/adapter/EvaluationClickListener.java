/*
 * Opens the evaluation screen for an order when its button is tapped, passing the order id and the
 * image URL of the order's first goods entry as extras.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.PublishedEvaluationActivity_;
import cn.ixlalor.wantease.entity.OrderItem;

class EvaluationClickListener implements View.OnClickListener {

    final OrderListAdapter holder;
    final OrderItem order;

    EvaluationClickListener(OrderListAdapter holder, OrderItem order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {//发表评价
        // Reads get(0), so the order must hold at least one goods entry.
        PublishedEvaluationActivity_.intent(holder.getContext()).extra("order_id", order.getOrder_id())
                .extra("goodsImage", order.getExtend_order_goods().get(0).getGoods_image_url())
                .start();
    }
}
