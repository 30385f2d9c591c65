package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The order to be confirmed: default address (an AddressL object, or an empty array when the member has
 * none), freight hash, total and the goods grouped per store.
 */
public class ConfirmOrder extends BaseEntity {
    /**
     * Declared as Object because the value is either an address object or an empty array. Check
     * its shape before treating it as an address.
     */
    private Object address_info;
    private String freight_hash;
    private String order_amount;
    /**
     * Not initialised, so it is null when absent. Nothing here defaults it to an empty list.
     */
    private List<OrderStoreCart> store_cart_list;

    public Object getAddress_info() {
        return address_info;
    }

    public void setAddress_info(Object address_info) {
        this.address_info = address_info;
    }

    public String getFreight_hash() {
        return freight_hash;
    }

    public void setFreight_hash(String freight_hash) {
        this.freight_hash = freight_hash;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public List<OrderStoreCart> getStore_cart_list() {
        return store_cart_list;
    }

    public void setStore_cart_list(List<OrderStoreCart> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }
}
