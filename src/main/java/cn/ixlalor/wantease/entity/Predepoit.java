/*
 * Extends BaseEntity with a list of MyPredepoit entries and a predepoit string; the string is set
 * separately and is not computed from the list.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class Predepoit extends BaseEntity {

    private List<MyPredepoit> list;
    private String predepoit;

    public String getPredepoit() {
        return predepoit;
    }

    public void setPredepoit(String predepoit) {
        this.predepoit = predepoit;
    }

    public List<MyPredepoit> getList() {
        return list;
    }

    public void setList(List<MyPredepoit> list) {
        this.list = list;
    }
}
