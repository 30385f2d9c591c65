/*
 * Holds one recommended friend: five identity Strings, a follow state and a nested list of
 * MicroPersonal entries, each read and written through plain accessors with no logic between them.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * One recommended friend; state is 1 once followed.
 */
public class FriendShip {
    private String member_id;
    private String member_name;
    private String member_truename;
    private String member_avatar;
    private String member_sinaopenid;
    /**
     * Primitive int, so it is 0 rather than null before any setter runs; the class comment gives
     * meaning only to 1.
     */
    private int state;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy, so changes
     * made through it change this object.
     */
    private List<MicroPersonal> micro_personal;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_sinaopenid() {
        return member_sinaopenid;
    }

    public void setMember_sinaopenid(String member_sinaopenid) {
        this.member_sinaopenid = member_sinaopenid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<MicroPersonal> getMicro_personal() {
        return micro_personal;
    }

    public void setMicro_personal(List<MicroPersonal> micro_personal) {
        this.micro_personal = micro_personal;
    }
}
