/*
 * Mutable holder for one entry combining a personal id, commend member id, goods id, commend
 * image, time and message, like count, member name, true name and avatar, a commend_image_list
 * string and an image width and height. Text values are Strings and the two dimensions are ints,
 * each reachable through its own getter and setter with no checks.
 */
package cn.ixlalor.wantease.entity;

public class MicroPersonal {
    private String personal_id;
    private String commend_member_id;
    private String goods_id;
    private String commend_image;
    private String commend_time;
    private String commend_message;
    /**
     * like_count is a String, so changing it locally needs parsing and re-formatting.
     */
    private String like_count;
    private String member_name;
    private String member_truename;
    private String member_avatar;
    /**
     * Width and height default to 0, so an entry whose size was never set reads as 0 by 0; code
     * dividing by either must handle 0 first, since integer division by zero throws
     * ArithmeticException.
     */
    private int image_width;
    private int image_height;

    public String getPersonal_id() {
        return personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }

    public String getCommend_member_id() {
        return commend_member_id;
    }

    public void setCommend_member_id(String commend_member_id) {
        this.commend_member_id = commend_member_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCommend_image() {
        return commend_image;
    }

    public void setCommend_image(String commend_image) {
        this.commend_image = commend_image;
    }

    public String getCommend_time() {
        return commend_time;
    }

    public void setCommend_time(String commend_time) {
        this.commend_time = commend_time;
    }

    public String getCommend_message() {
        return commend_message;
    }

    public void setCommend_message(String commend_message) {
        this.commend_message = commend_message;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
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

    /**
     * A single String, not a List, alongside commend_image; how several images are packed into it
     * and split back out is left to whoever sets and reads it.
     */
    private String commend_image_list;

    public String getCommend_image_list() {
        return commend_image_list;
    }

    public void setCommend_image_list(String commend_image_list) {
        this.commend_image_list = commend_image_list;
    }

    public int getImage_width() {
        return image_width;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public int getImage_height() {
        return image_height;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }
}
