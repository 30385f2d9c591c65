/*
 * Extends BaseEntity to group a MemberInf, a list of MicroPersonal entries, a list of MineMyWindow
 * entries and a myself_state string. Each accessor returns or replaces the stored reference
 * directly, so the lists read null until set.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class MemberIndex extends BaseEntity {
    private MemberInf member_info;
    private List<MicroPersonal> micro_personal;
    private List<MineMyWindow> micro_personal_class_list;
    /**
     * Kept as a String with no set of allowed values checked here; callers comparing it must match
     * the exact text.
     */
    private String myself_state;

    public String getMyself_state() {
        return myself_state;
    }

    public void setMyself_state(String myself_state) {
        this.myself_state = myself_state;
    }

    public List<MicroPersonal> getMicro_personal() {
        return micro_personal;
    }

    public void setMicro_personal(List<MicroPersonal> micro_personal) {
        this.micro_personal = micro_personal;
    }

    public List<MineMyWindow> getMicro_personal_class_list() {
        return micro_personal_class_list;
    }

    public void setMicro_personal_class_list(List<MineMyWindow> micro_personal_class_list) {
        this.micro_personal_class_list = micro_personal_class_list;
    }

    public MemberInf getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInf member_info) {
        this.member_info = member_info;
    }
}
