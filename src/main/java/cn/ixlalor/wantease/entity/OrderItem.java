/*
 * Holds one store order: its id, store name and state text, two state codes, two money amounts and
 * its list of goods.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One order of a store: order_state 0 cancelled, 10 to pay, 20 to ship, 30 to receive, 40 done;
 * evaluation_state "0" when not yet evaluated.
 */
public class OrderItem {
    private String order_id;
    private String store_name;
    /**
     * Text for display; the coded meaning lives in order_state.
     */
    private String state_desc;
    /**
     * A String, so compare with equals, e.g. "20".equals(getOrder_state()) for to ship; == or a
     * numeric comparison would not work on it directly.
     */
    private String order_state;
    /**
     * Also a String; "0".equals(getEvaluation_state()) tests it and returns false when the value
     * is null.
     */
    private String evaluation_state;
    /**
     * Amount and shipping fee are text and must be parsed before arithmetic.
     */
    private String order_amount;
    private String shipping_fee;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<MyOrderGoods> extend_order_goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getState_desc() {
        return state_desc;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public List<MyOrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(List<MyOrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }
}
