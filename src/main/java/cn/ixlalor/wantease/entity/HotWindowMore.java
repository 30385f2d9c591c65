/*
 * Extends BaseEntity with one list of HotWindow entries; the field is package-private, so classes
 * in this package can bypass the getter and setter.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.HotWindow;

import java.util.List;

public class HotWindowMore extends BaseEntity {
    List<HotWindow> micro_personal_class_list;

    public List<HotWindow> getMicro_personal_class_list() {
        return micro_personal_class_list;
    }

    public void setMicro_personal_class_list(List<HotWindow> micro_personal_class_list) {
        this.micro_personal_class_list = micro_personal_class_list;
    }
}
