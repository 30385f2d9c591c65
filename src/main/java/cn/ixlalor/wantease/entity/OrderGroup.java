/*
 * Plain bean for one payment group: the order items paid together, the pay amount kept as a
 * string, and the pay_sn value, each read and written through its own getter and setter.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One payment group of orders.
 */
public class OrderGroup {
    private List<OrderItem> order_list;
    private String pay_amount;
    private String pay_sn;

    public List<OrderItem> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderItem> order_list) {
        this.order_list = order_list;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
