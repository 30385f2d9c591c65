/*
 * Plain holder for six string values, each with one getter and setter: a followed friend's id,
 * name, avatar and follow state, and a member's avatar and true name.
 */
package cn.ixlalor.wantease.entity;

public class ConcernFriend {

    /**
     * Kept as a String, so any check of the state needs a string comparison rather than a numeric
     * one.
     */
    private String friend_followstate;
    private String friend_tomavatar;
    /**
     * The id is a String, so two ids must be compared with equals, not ==.
     */
    private String friend_tomid;
    private String friend_tomname;
    private String member_avatar;
    private String member_truename;

    public String getFriend_tomname() {
        return friend_tomname;
    }

    public void setFriend_tomname(String friend_tomname) {
        this.friend_tomname = friend_tomname;
    }

    public String getFriend_tomid() {
        return friend_tomid;
    }

    public void setFriend_tomid(String friend_tomid) {
        this.friend_tomid = friend_tomid;
    }

    public String getFriend_tomavatar() {
        return friend_tomavatar;
    }

    public void setFriend_tomavatar(String friend_tomavatar) {
        this.friend_tomavatar = friend_tomavatar;
    }

    public String getFriend_followstate() {
        return friend_followstate;
    }

    public void setFriend_followstate(String friend_followstate) {
        this.friend_followstate = friend_followstate;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public void setMember_truename(String member_truername) {
        this.member_truename = member_truername;
    }
}
