package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * The goods block of a special detail.
 */
public class SpecialGoods {
    /**
     * Null when absent; check before iterating.
     */
    private List<SpecialGoodsItem> item;

    public List<SpecialGoodsItem> getItem() {
        return item;
    }

    public void setItem(List<SpecialGoodsItem> item) {
        this.item = item;
    }
}
