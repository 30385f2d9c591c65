/*
 * Click listener for an order's refund action. A tap shows a short toast with the refund label
 * followed by the row position, and sends no request.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class RefundClickListener implements View.OnClickListener {
    final OrderListAdapter holder;
    final int position;

    RefundClickListener(OrderListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {//申请退款
        ToastUtils.showShort("申请退款" + position);
    }
}
