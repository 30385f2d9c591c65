/*
 * Holds one chat message: its text, time and sender avatar, each a String with a getter and
 * setter.
 */
package cn.ixlalor.wantease.entity;

/**
 * One chat message; ftime is a timestamp in milliseconds.
 */
public class ChatInfo {
    private String content;
    /**
     * Stored as text, so it has to be parsed into a number before it can be turned into a date or
     * compared.
     */
    private String ftime;
    private String member_avatar;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }
}
