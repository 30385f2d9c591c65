/*
 * Extends BaseEntity with three strings: inviter_total, rebate_total and member_onempf. The totals
 * are kept as text without parsing, so any sum or comparison needs conversion by the caller, and
 * each field is null until its setter runs.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

public class OneMpf extends BaseEntity {

    private String inviter_total;
    private String rebate_total;
    private String member_onempf;

    public String getInviter_total() {
        return inviter_total;
    }

    public void setInviter_total(String inviter_total) {
        this.inviter_total = inviter_total;
    }

    public String getRebate_total() {
        return rebate_total;
    }

    public void setRebate_total(String rebate_total) {
        this.rebate_total = rebate_total;
    }

    public String getMember_onempf() {
        return member_onempf;
    }

    public void setMember_onempf(String member_onempf) {
        this.member_onempf = member_onempf;
    }
}
