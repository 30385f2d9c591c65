/*
 * Holds one store as String fields plus a list of DsnGoodsPic entries for its goods pictures, each
 * with a plain getter and setter and no checks.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One designer store with a few of its goods pictures; store_state "1" when followed.
 */
public class DesignerHome {
    private String store_id;
    private String store_name;
    private String seller_name;
    private String store_avatar;
    /**
     * store_collect is text; nothing here turns it into a number.
     */
    private String store_collect;
    /**
     * Compared as text, so "1" and 1 are not the same value; this class does not interpret it.
     */
    private String store_state;
    /**
     * Null until set, and may hold any number of pictures, so callers should check before
     * indexing.
     */
    private List<DsnGoodsPic> search_list_goods;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public String getStore_state() {
        return store_state;
    }

    public void setStore_state(String store_state) {
        this.store_state = store_state;
    }

    public List<DsnGoodsPic> getSearch_list_goods() {
        return search_list_goods;
    }

    public void setSearch_list_goods(List<DsnGoodsPic> search_list_goods) {
        this.search_list_goods = search_list_goods;
    }
}
