/*
 * Holds one store's part of an order being confirmed: its name, goods and freight totals, and the
 * goods list.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * The goods of one store in an order being confirmed.
 */
public class OrderStoreCart {
    private String store_name;
    /**
     * Totals arrive as text and nothing here checks them against goods_list; adding "100.00" goods
     * and "10.00" freight gives 110.00 only after parsing both.
     */
    private String store_goods_total;
    private String store_freight_total;
    /**
     * The getter returns the stored list itself.
     */
    private List<OrderGoodsItem> goods_list;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_goods_total() {
        return store_goods_total;
    }

    public void setStore_goods_total(String store_goods_total) {
        this.store_goods_total = store_goods_total;
    }

    public String getStore_freight_total() {
        return store_freight_total;
    }

    public void setStore_freight_total(String store_freight_total) {
        this.store_freight_total = store_freight_total;
    }

    public List<OrderGoodsItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<OrderGoodsItem> goods_list) {
        this.goods_list = goods_list;
    }
}
