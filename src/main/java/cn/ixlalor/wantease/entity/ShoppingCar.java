/*
 * Wraps a single list of per-store cart groups, alongside whatever BaseEntity adds. The list is
 * null until set and is kept by reference.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The cart: goods grouped per store.
 */
public class ShoppingCar extends BaseEntity {
    private List<CarStores> cart_list;

    public List<CarStores> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<CarStores> cart_list) {
        this.cart_list = cart_list;
    }
}
