/*
 * Holds one list of SpecialItem entries, null until setItem stores a list.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * 专题广告位
 */
public class SpecialAdv {
    private List<SpecialItem> item;

    public List<SpecialItem> getItem() {
        return item;
    }

    public void setItem(List<SpecialItem> item) {
        this.item = item;
    }
}
