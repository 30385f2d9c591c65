/*
 * Holds one favorites class entry: its id and name, the owning member's id, name, avatar and true
 * name, a content string, a count kept as text and an int friend flag, each with a plain getter
 * and setter.
 */
package cn.ixlalor.wantease.entity;

public class FavoritesClassList {
    private String favorites_class_id;
    private String favorites_class_name;
    private String member_id;
    /**
     * Stored as a single String; any structure inside it is not parsed by this class.
     */
    private String favorites_content;
    /**
     * The count is a String, so arithmetic or sorting on it needs parsing first, and a non-numeric
     * value would fail at that point.
     */
    private String favorites_count;
    private String member_name;
    private String member_avatar;
    private String member_truename;
    /**
     * An int that reads as 0 when never set; which values mean a friend is decided outside this
     * class.
     */
    private int is_friend;


    public String getFavorites_class_id() {
        return favorites_class_id;
    }

    public void setFavorites_class_id(String favorites_class_id) {
        this.favorites_class_id = favorites_class_id;
    }

    public String getFavorites_class_name() {
        return favorites_class_name;
    }

    public void setFavorites_class_name(String favorites_class_name) {
        this.favorites_class_name = favorites_class_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getFavorites_content() {
        return favorites_content;
    }

    public void setFavorites_content(String favorites_content) {
        this.favorites_content = favorites_content;
    }

    public String getFavorites_count() {
        return favorites_count;
    }

    public void setFavorites_count(String favorites_count) {
        this.favorites_count = favorites_count;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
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

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
}
