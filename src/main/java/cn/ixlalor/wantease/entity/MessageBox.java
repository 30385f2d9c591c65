/*
 * Extends BaseEntity with three int counts: servies_count, system_count and totolcount. All three
 * default to 0 and are set independently, so totolcount is not computed from the other two and can
 * disagree with their sum.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

public class MessageBox extends BaseEntity {

    private int servies_count;
    private int system_count;
    private int totolcount;

    public int getServies_count() {
        return servies_count;
    }

    public void setServies_count(int servies_count) {
        this.servies_count = servies_count;
    }

    public int getSystem_count() {
        return system_count;
    }

    public void setSystem_count(int system_count) {
        this.system_count = system_count;
    }

    public int getTotolcount() {
        return totolcount;
    }

    public void setTotolcount(int totolcount) {
        this.totolcount = totolcount;
    }


}
