/*
 * Wraps one list of goods, alongside whatever BaseEntity adds. The list is null until set and is
 * stored by reference, not copied.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The goods of a store.
 */
public class StoreGoods extends BaseEntity {
    private List<Goods> goods_list;

    public List<Goods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<Goods> goods_list) {
        this.goods_list = goods_list;
    }
}
