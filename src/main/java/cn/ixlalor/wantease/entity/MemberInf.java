/*
 * Serializable holder for one member's profile and account figures: name, true name, sex, avatar,
 * point, available_rc_balance, QQ and email, id, member_yuju, favourite, order, cart and refund
 * figures, area, birthday, fans, interested_person and showcase, all as Strings, plus is_friend
 * and two micro_personal counts as ints. Every accessor is a direct get or set with no conversion
 * or validation, so String figures such as order_count stay text while the three ints default to
 * 0.
 */
package cn.ixlalor.wantease.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and stops older serialized instances from being read back.
 */
public class MemberInf implements Serializable {
    /**
     * member_name and member_truename are separate values; setting one never fills in the other.
     */
    private String member_name;
    private String member_truename;
    private String member_sex;
    private String avatar;
    private String point;
    /**
     * The balance is text; any parsing, rounding or handling of non-numeric content is left to the
     * caller.
     */
    private String available_rc_balance;
    private String member_qq;
    private String member_email;
    private String member_id;
    private String member_yuju;
    private String favorites_store;
    private String favorites_goods;
    /**
     * The four order_state values and order_count are stored independently, so nothing here makes
     * the states add up to the total.
     */
    private String order_state_new;
    private String order_state_pay;
    private String order_state_send;
    private String order_state_success;
    private String order_count;
    /**
     * cart_count and refund_count are text like order_count; changing them locally means parsing
     * and re-formatting.
     */
    private String cart_count;
    private String refund_count;
    private String member_areainfo;
    /**
     * Held as an unparsed String, so its format is whatever the setter received.
     */
    private String member_birthday;
    /**
     * fans and interested_person are Strings while the two micro_personal counts below are ints,
     * so the two groups need different handling when compared or summed.
     */
    private String fans;
    private String interested_person;
    private String member_showcase;
    /**
     * An int, not a boolean, so any value can be stored, not only 0 and 1; a new instance holds 0.
     */
    private int is_friend;
    /**
     * These ints default to 0 rather than null, so a count that was never set cannot be told apart
     * from a real zero.
     */
    private int micro_personal_class_list_count;
    private int micro_personal_count;

    public String getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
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

    public String getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getAvailable_rc_balance() {
        return available_rc_balance;
    }

    public void setAvailable_rc_balance(String available_rc_balance) {
        this.available_rc_balance = available_rc_balance;
    }

    public String getMember_qq() {
        return member_qq;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public String getMember_email() {
        return member_email;
    }

    public void setMember_email(String member_email) {
        this.member_email = member_email;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_yuju() {
        return member_yuju;
    }

    public void setMember_yuju(String member_yuju) {
        this.member_yuju = member_yuju;
    }

    public String getFavorites_store() {
        return favorites_store;
    }

    public void setFavorites_store(String favorites_store) {
        this.favorites_store = favorites_store;
    }

    public String getFavorites_goods() {
        return favorites_goods;
    }

    public void setFavorites_goods(String favorites_goods) {
        this.favorites_goods = favorites_goods;
    }

    public String getOrder_state_new() {
        return order_state_new;
    }

    public void setOrder_state_new(String order_state_new) {
        this.order_state_new = order_state_new;
    }

    public String getOrder_state_pay() {
        return order_state_pay;
    }

    public void setOrder_state_pay(String order_state_pay) {
        this.order_state_pay = order_state_pay;
    }

    public String getOrder_state_send() {
        return order_state_send;
    }

    public void setOrder_state_send(String order_state_send) {
        this.order_state_send = order_state_send;
    }

    public String getOrder_state_success() {
        return order_state_success;
    }

    public void setOrder_state_success(String order_state_success) {
        this.order_state_success = order_state_success;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }

    public String getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(String refund_count) {
        this.refund_count = refund_count;
    }

    public String getMember_areainfo() {
        return member_areainfo;
    }

    public void setMember_areainfo(String member_areainfo) {
        this.member_areainfo = member_areainfo;
    }

    public String getInterested_person() {
        return interested_person;
    }

    public void setInterested_person(String interested_person) {
        this.interested_person = interested_person;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getMember_showcase() {
        return member_showcase;
    }

    public void setMember_showcase(String member_showcase) {
        this.member_showcase = member_showcase;
    }

    public int getMicro_personal_class_list_count() {
        return micro_personal_class_list_count;
    }

    public void setMicro_personal_class_list_count(int micro_personal_class_list_count) {
        this.micro_personal_class_list_count = micro_personal_class_list_count;
    }

    public int getMicro_personal_count() {
        return micro_personal_count;
    }

    public void setMicro_personal_count(int micro_personal_count) {
        this.micro_personal_count = micro_personal_count;
    }

    /**
     * Returns the raw int; callers decide which values mean a friend.
     */
    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
}
