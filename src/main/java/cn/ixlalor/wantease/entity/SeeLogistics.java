/*
 * Gathers one order's delivery view: the carrier name and waybill number as text, a nested trace
 * object, a nested receiver object and a list of ordered goods. The two static nested classes
 * carry only their own fields, so a caller reaches trace steps through getExpress_inf().getData()
 * and the receiver through getExtend_order_common(). Every reference stays null until its setter
 * runs.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The delivery of an order: express company, waybill, trace, receiver and goods.
 */
public class SeeLogistics extends BaseEntity {
    private String e_name;
    private String shipping_code;
    /**
     * Null until set, so test it before calling getData or getState on it.
     */
    private ExpressInf express_inf;
    private ExtendOrderCommon extend_order_common;
    /**
     * The setter keeps the given reference, so later changes to the passed list show through this
     * getter.
     */
    private List<MyOrderGoods> extend_order_goods;

    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public ExpressInf getExpress_inf() {
        return express_inf;
    }

    public void setExpress_inf(ExpressInf express_inf) {
        this.express_inf = express_inf;
    }

    public ExtendOrderCommon getExtend_order_common() {
        return extend_order_common;
    }

    public void setExtend_order_common(ExtendOrderCommon extend_order_common) {
        this.extend_order_common = extend_order_common;
    }

    public List<MyOrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(List<MyOrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    /**
     * The trace of a delivery: state is the express state code, data its steps.
     */
    public static class ExpressInf {
        private String state;
        /**
         * Trace steps stay in whatever order the list was given; nothing here sorts them.
         */
        private List<ExpreInfo> data;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<ExpreInfo> getData() {
            return data;
        }

        public void setData(List<ExpreInfo> data) {
            this.data = data;
        }
    }

    /**
     * The receiver of an order; reciver_info is a map (mob_phone, address) or false when absent.
     */
    public static class ExtendOrderCommon {
        private String reciver_name;
        /**
         * Typed as Object, so the getter returns whatever was stored; a caller must check its
         * runtime type before casting it to a map.
         */
        private Object reciver_info;

        public String getReciver_name() {
            return reciver_name;
        }

        public void setReciver_name(String reciver_name) {
            this.reciver_name = reciver_name;
        }

        public Object getReciver_info() {
            return reciver_info;
        }

        public void setReciver_info(Object reciver_info) {
            this.reciver_info = reciver_info;
        }
    }
}
