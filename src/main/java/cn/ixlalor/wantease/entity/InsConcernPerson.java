/*
 * Holds one person to follow: identity Strings, three counts as text and an int follow state.
 */
package cn.ixlalor.wantease.entity;

/**
 * One person to follow; like_state is 1 when followed.
 */
public class InsConcernPerson {
    private String member_id;
    private String member_truename;
    private String member_avatar;
    /**
     * Counts are Strings, so changing one after a follow means parsing, adding and writing back
     * text, e.g. "12" plus one gives "13".
     */
    private String like_count;
    private String like_my_count;
    private String showcase_count;
    /**
     * Primitive int, so it is 0 when unset; only 1 has a documented meaning, and setLike_state is
     * the only way to change it.
     */
    private int like_state;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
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

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getLike_my_count() {
        return like_my_count;
    }

    public void setLike_my_count(String like_my_count) {
        this.like_my_count = like_my_count;
    }

    public String getShowcase_count() {
        return showcase_count;
    }

    public void setShowcase_count(String showcase_count) {
        this.showcase_count = showcase_count;
    }

    public int getLike_state() {
        return like_state;
    }

    public void setLike_state(int like_state) {
        this.like_state = like_state;
    }
}
