/*
 * Holds a friend's member id and name as two Strings, null until set, with no validation in the
 * setters.
 */
package cn.ixlalor.wantease.entity;

/**
 * One friend a gift card can be sent to.
 */
public class GiftCardFriend {
    private String member_id;
    private String member_name;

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
}
