/*
 * Groups the orders of one purchase with a single receiver, and extends BaseEntity so it also
 * carries that base type's members.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The orders made by a purchase, with their receiver.
 */
public class FinishOrder extends BaseEntity {
    /**
     * Null until set, so check it before iterating.
     */
    private List<OrderItem> order_list;
    private ReciverInfo reciver_info;

    public List<OrderItem> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderItem> order_list) {
        this.order_list = order_list;
    }

    public ReciverInfo getReciver_info() {
        return reciver_info;
    }

    public void setReciver_info(ReciverInfo reciver_info) {
        this.reciver_info = reciver_info;
    }
}
