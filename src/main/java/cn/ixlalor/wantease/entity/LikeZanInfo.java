/*
 * Mutable holder of string values for one entry: member id, name and avatar, a position, a like
 * time, a personal id, the commend message, member id and image, and a like count. Every value,
 * like_count included, is kept as a String, so any arithmetic needs parsing first, and none of the
 * setters validate or trim their input.
 */
package cn.ixlalor.wantease.entity;

public class LikeZanInfo {
    private String member_id;
    private String member_name;
    private String member_avatar;
    private String position;
    private String like_time;
    private String personal_id;
    private String commend_message;
    /**
     * commend_member_id is separate from member_id; nothing here keeps the two equal or related.
     */
    private String commend_member_id;
    private String commend_image;

    public String getPersonal_id() {
        return personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }

    public String getCommend_message() {
        return commend_message;
    }

    public void setCommend_message(String commend_message) {
        this.commend_message = commend_message;
    }

    public String getCommend_member_id() {
        return commend_member_id;
    }

    public void setCommend_member_id(String commend_member_id) {
        this.commend_member_id = commend_member_id;
    }

    public String getCommend_image() {
        return commend_image;
    }

    public void setCommend_image(String commend_image) {
        this.commend_image = commend_image;
    }

    /**
     * Declared after several accessors instead of with the other fields; placement has no effect,
     * and it starts null like the rest.
     */
    private String like_count;

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLike_time() {
        return like_time;
    }

    public void setLike_time(String like_time) {
        this.like_time = like_time;
    }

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

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }
}
