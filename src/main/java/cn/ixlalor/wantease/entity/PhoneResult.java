/*
 * Holds one matched contact: member id and avatar, the contact's name and mobile, pid and a follow
 * state.
 */
package cn.ixlalor.wantease.entity;

/**
 * One phone contact matched with a member; state is 1 once followed.
 */
public class PhoneResult {
    private String member_id;
    private String member_avatar;
    private String friend_name;
    /**
     * Kept as text, so leading zeros or a plus sign survive.
     */
    private String mobile;
    private String pid;
    /**
     * Primitive int, so it is 0 when unset; the class comment gives meaning only to 1, and only
     * setState changes it.
     */
    private int state;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
