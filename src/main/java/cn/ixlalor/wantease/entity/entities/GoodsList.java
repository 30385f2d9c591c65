/*
 * Holds one recommended goods entry: image and its dimensions, member details, counters, label
 * positions and a list of liking members. Four fields are int and read 0 when never set. Two are
 * lists, of MicroLikeData and LabelPosition. The rest are Strings that stay null until set, and
 * every accessor only reads or writes its own field.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.entity.LabelPosition;

import java.util.List;

public class GoodsList {
	/**
	 * is_like and is_friend are ints, so an unset value reads as 0 rather than null, and a caller
	 * cannot tell an absent flag from an explicit 0.
	 */
	private int is_like;
	private int is_friend;

	private String personal_id;
	private String commend_member_id;
	private String commend_image;
	/**
	 * Stored as int, so an unset dimension reads 0. Any code dividing by image_width or
	 * image_height must guard against that 0, because integer division by zero throws
	 * ArithmeticException.
	 */
	private int image_width;
	private int image_height;
	/**
	 * count_friend is a String while is_friend is an int, so each needs its own handling when
	 * compared or summed.
	 */
	private String count_friend;
	/**
	 * Each MicroLikeData entry carries a liking member's id and avatar. The list is null, not
	 * empty, when never set, so loops over it need a null check first.
	 */
	private List<MicroLikeData> micro_like_data;
	private String goods_url;
	private String log_id;
	private String style;
	private String label;

	public int getIs_like() {
		return is_like;
	}

	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}

	public int getIs_friend() {
		return is_friend;
	}

	public void setIs_friend(int is_friend) {
		this.is_friend = is_friend;
	}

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

	/**
	 * like_count, comment_count and click_count in this group are text. Bumping one locally means
	 * parsing, adding and formatting it back, so "12" becomes "13".
	 */
	private String commend_buy;
	private String commend_message;
	private String commend_time;
	private String class_id;
	private String like_count;
	private String comment_count;
	private String click_count;
	private String microshop_commend;
	private String microshop_sort;
	private String goods_id;
	/**
	 * The getter hands back this stored list itself, so adding to or removing from the returned
	 * list changes this object.
	 */
	private List<LabelPosition> position;
	private String flag_state;
	private String member_name;
	private String member_truename;
	private String member_avatar;
	private String member_areainfo;

	/**
	 * commend_image_tiny and commend_image_list are independent of commend_image. Nothing here
	 * derives one from another, so each must be set on its own.
	 */
	private String commend_image_tiny;
	private String commend_image_list;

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

	public String getMember_areainfo() {
		return member_areainfo;
	}

	public void setMember_areainfo(String member_areainfo) {
		this.member_areainfo = member_areainfo;
	}

	public String getCommend_image_tiny() {
		return commend_image_tiny;
	}

	public void setCommend_image_tiny(String commend_image_tiny) {
		this.commend_image_tiny = commend_image_tiny;
	}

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

	public String getCount_friend() {
		return count_friend;
	}

	public void setCount_friend(String count_friend) {
		this.count_friend = count_friend;
	}

	/**
	 * Returns the same list instance that setMicro_like_data stored, not a copy.
	 */
	public List<MicroLikeData> getMicro_like_data() {
		return micro_like_data;
	}

	public void setMicro_like_data(List<MicroLikeData> micro_like_data) {
		this.micro_like_data = micro_like_data;
	}

	public String getGoods_url() {
		return goods_url;
	}

	public void setGoods_url(String goods_url) {
		this.goods_url = goods_url;
	}

	public String getLog_id() {
		return log_id;
	}

	public void setLog_id(String log_id) {
		this.log_id = log_id;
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
}
