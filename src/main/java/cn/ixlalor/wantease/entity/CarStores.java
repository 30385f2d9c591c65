/*
 * Groups a list of CarGoods under one store id and store name, together with two view flags: a
 * boolean selection state and an int menu state, each with a plain getter and setter.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

public class CarStores {

    /**
     * Starts unselected; the accessor pair isChoose/setChoose exposes it as a boolean property
     * named choose.
     */
    private boolean isChoose = false;
    /**
     * Starts at 1; no other value is given a meaning in this class.
     */
    private int isShowMenu = 1;
    private String store_id;
    private String store_name;
    private List<CarGoods> goods;

    public int getIsShowMenu() {
        return isShowMenu;
    }

    public void setIsShowMenu(int isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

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

    public List<CarGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<CarGoods> goods) {
        this.goods = goods;
    }
}
