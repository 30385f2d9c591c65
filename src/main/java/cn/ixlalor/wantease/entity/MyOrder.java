/*
 * Wraps a member's list of order groups; it extends BaseEntity and adds one list field, null until
 * set, whose getter returns the stored list itself.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The order groups of a member.
 */
public class MyOrder extends BaseEntity {
    private List<OrderGroup> order_group_list;

    public List<OrderGroup> getOrder_group_list() {
        return order_group_list;
    }

    public void setOrder_group_list(List<OrderGroup> order_group_list) {
        this.order_group_list = order_group_list;
    }
}
