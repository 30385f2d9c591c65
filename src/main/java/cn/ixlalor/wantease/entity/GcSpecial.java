/*
 * Holds one special with its id, banner and goods list.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One special (theme) with its goods.
 */
public class GcSpecial {
    private String special_id;
    private String special_banner;
    /**
     * The getter hands back the stored list itself, not a copy, and the field stays null until
     * setGoods_list runs.
     */
    private List<SpecialGood> goods_list;

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getSpecial_banner() {
        return special_banner;
    }

    public void setSpecial_banner(String special_banner) {
        this.special_banner = special_banner;
    }

    public List<SpecialGood> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<SpecialGood> goods_list) {
        this.goods_list = goods_list;
    }
}
