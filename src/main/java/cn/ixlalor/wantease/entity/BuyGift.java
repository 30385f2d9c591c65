/*
 * Adds a list of BuyGiftL entries, held in goods_list, to the BaseEntity members; the list stays
 * null until its setter is called.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class BuyGift extends BaseEntity {
    private List<BuyGiftL> goods_list;

    public List<BuyGiftL> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<BuyGiftL> goods_list) {
        this.goods_list = goods_list;
    }
}
