/*
 * Holds one collecting member as an id and an avatar String, both null until set and kept exactly
 * as given; no logic links them.
 */
package cn.ixlalor.wantease.entity;

/**
 * One member who collected a goods.
 */
public class FavoritesData {
    private String member_id;
    private String member_avatar;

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
}
