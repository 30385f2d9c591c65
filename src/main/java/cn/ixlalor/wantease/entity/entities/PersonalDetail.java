/*
 * Holds one detailed record: ids, image, buy and message text, time, counters, sort and flag
 * values, goods id and URL, label positions, member names and avatar, label and style. It has
 * twenty String fields, one LabelPosition list and one int. Every accessor only reads or writes
 * its own field, with no validation. Unset Strings and the list read null, and the int reads 0.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.entity.LabelPosition;

import java.util.List;

public class PersonalDetail {
	private String personal_id;
	private String commend_member_id;
	private String commend_image;
	private String commend_buy;
	private String commend_message;
	private String commend_time;
	private String class_id;
	/**
	 * like_count, comment_count and click_count are text. To reflect a like added locally, parse
	 * the value, add one and store the new text, so "41" becomes "42".
	 */
	private String like_count;
	private String comment_count;
	private String click_count;
	private String microshop_commend;
	private String microshop_sort;
	private String goods_id;
	/**
	 * The getter returns the stored list itself, so a caller that edits it edits this record; it
	 * is null until set.
	 */
	private List<LabelPosition> position;
	private String flag_state;
	private String member_name;
	private String member_truename;
	private String member_avatar;
	/**
	 * label and style are free text; nothing in this class validates or parses them.
	 */
	private String label;
	private String style;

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

	public String getCommend_image() {
		return commend_image;
	}

	public void setCommend_image(String commend_image) {
		this.commend_image = commend_image;
	}

	public String getCommend_buy() {
		return commend_buy;
	}

	public void setCommend_buy(String commend_buy) {
		this.commend_buy = commend_buy;
	}

	public String getCommend_message() {
		return commend_message;
	}

	public void setCommend_message(String commend_message) {
		this.commend_message = commend_message;
	}

	public String getCommend_time() {
		return commend_time;
	}

	public void setCommend_time(String commend_time) {
		this.commend_time = commend_time;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getLike_count() {
		return like_count;
	}

	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getClick_count() {
		return click_count;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}

	public String getMicroshop_commend() {
		return microshop_commend;
	}

	public void setMicroshop_commend(String microshop_commend) {
		this.microshop_commend = microshop_commend;
	}

	public String getMicroshop_sort() {
		return microshop_sort;
	}

	public void setMicroshop_sort(String microshop_sort) {
		this.microshop_sort = microshop_sort;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public List<LabelPosition> getPosition() {
		return position;
	}

	public void setPosition(List<LabelPosition> position) {
		this.position = position;
	}

	public String getFlag_state() {
		return flag_state;
	}

	public void setFlag_state(String flag_state) {
		this.flag_state = flag_state;
	}

	/**
	 * Reads a field declared at the end of the class; in Java, where a field is declared does not
	 * affect access from methods.
	 */
	public String getGoods_url() {
		return goods_url;
	}

	public void setGoods_url(String goods_url) {
		this.goods_url = goods_url;
	}

	public String getMember_avatar() {
		return member_avatar;
	}

	public void setMember_avatar(String member_avatar) {
		this.member_avatar = member_avatar;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getMember_truename() {
		return member_truename;
	}

	public void setMember_truename(String member_truename) {
		this.member_truename = member_truename;
	}

	/**
	 * is_like is an int, so a record never given a value reports 0, and a caller cannot tell an
	 * absent flag from an explicit 0.
	 */
	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	/**
	 * Declared after all the accessors. As instance fields, goods_url starts null and is_like
	 * starts 0 before any setter runs.
	 */
	private String goods_url;
	private int is_like;
}
