package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to changing a cart quantity: the quantity now in the cart.
 */
public class CarGoodsNum extends BaseEntity {
    /**
     * Kept as a string, so parse it before comparing it with the quantity asked for.
     */
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
