/*
 * Extends BaseEntity with one list of GoodsClassL entries, exposed through a getter and setter; it
 * stays null until set.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class GoodsClassEn extends BaseEntity {
    private List<GoodsClassL> class_list;

    public List<GoodsClassL> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<GoodsClassL> class_list) {
        this.class_list = class_list;
    }
}
