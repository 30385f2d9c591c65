/*
 * Holds one store's profile: names, pictures, counts and texts as strings, a follow state as an
 * int, a nested credit object, a list of goods pictures and a local check flag. Only the int and
 * the boolean have non-null defaults, 0 and false, so a store that was never set reads as not
 * followed and unchecked. Getters return exactly what the setters stored, with no checks.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One store: store_state 1 when followed; check is the local check state.
 */
public class StoreHome {
    private String store_id;
    private String store_name;
    /**
     * Two picture fields, store_avatar and avatar, exist side by side. They are set independently,
     * and nothing here copies one into the other.
     */
    private String store_avatar;
    private String avatar;
    private String gc_name;
    /**
     * Counts are text, so incrementing store_collect, say from "12" to "13", means parsing it,
     * adding one and storing the new string.
     */
    private String goods_count;
    private String store_collect;
    private String app_banner;
    private String area_info;
    private String store_description;
    /**
     * Unlike the count fields this is an int, so it can be compared directly, for example
     * getStore_state() == 1.
     */
    private int store_state;
    private StoreDesccredit store_credit;
    /**
     * Kept by reference and null until set, so check it before looping.
     */
    private List<DsnGoodsPic> search_list_goods;
    /**
     * A plain boolean held only by this object; setting it changes no other field.
     */
    private boolean check;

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

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getStore_description() {
        return store_description;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public int getStore_state() {
        return store_state;
    }

    public void setStore_state(int store_state) {
        this.store_state = store_state;
    }

    public StoreDesccredit getStore_credit() {
        return store_credit;
    }

    public void setStore_credit(StoreDesccredit store_credit) {
        this.store_credit = store_credit;
    }

    public List<DsnGoodsPic> getSearch_list_goods() {
        return search_list_goods;
    }

    public void setSearch_list_goods(List<DsnGoodsPic> search_list_goods) {
        this.search_list_goods = search_list_goods;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
