/*
 * Pairs a groupbuy banner string with a list of GcSpecial entries; both are plain fields with
 * getters and setters and start null.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

public class GccSpec {

    private String groupbuy_banner;

    private List<GcSpecial> special_list;

    public String getGroupbuy_banner() {
        return groupbuy_banner;
    }

    public void setGroupbuy_banner(String groupbuy_banner) {
        this.groupbuy_banner = groupbuy_banner;
    }

    public List<GcSpecial> getSpecial_list() {
        return special_list;
    }

    public void setSpecial_list(List<GcSpecial> special_list) {
        this.special_list = special_list;
    }
}
