/*
 * Holds one banner record as nine String fields with getters and setters, plus a toString that
 * prints every field. Counts, order and state are all kept as text. Sorting by special_order or
 * summing like_count therefore needs parsing first, and Integer.parseInt throws
 * NumberFormatException on any non-numeric value.
 */
package cn.ixlalor.wantease.entity.entities;

public class DiscoverBanner {
	private String special_id;
	private String special_order;
	private String special_desc;
	/**
	 * These counts are strings, so comparing them as text puts "10" before "9"; compare the parsed
	 * numbers instead.
	 */
	private String comment_count;
	private String like_count;
	private String share_count;
	private String special_banner;
	private String state;
	private String promotion_type;

	public String getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}

	public String getSpecial_order() {
		return special_order;
	}

	public void setSpecial_order(String special_order) {
		this.special_order = special_order;
	}

	public String getSpecial_desc() {
		return special_desc;
	}

	public void setSpecial_desc(String special_desc) {
		this.special_desc = special_desc;
	}
	
	public String getComment_count() {
		return comment_count;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public String getLike_count() {
		return like_count;
	}

	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}

	public String getShare_count() {
		return share_count;
	}

	public void setShare_count(String share_count) {
		this.share_count = share_count;
	}

	public String getSpecial_banner() {
		return special_banner;
	}

	public void setSpecial_banner(String special_banner) {
		this.special_banner = special_banner;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPromotion_type() {
		return promotion_type;
	}

	public void setPromotion_type(String promotion_type) {
		this.promotion_type = promotion_type;
	}

	/**
	 * Builds name='value' pairs in declaration order. A null field prints as special_id='null',
	 * which looks the same as a field holding the string "null".
	 */
	@Override
	public String toString() {
		return "DiscoverBanner{" +
				"special_id='" + special_id + '\'' +
				", special_order='" + special_order + '\'' +
				", special_desc='" + special_desc + '\'' +
				", comment_count='" + comment_count + '\'' +
				", like_count='" + like_count + '\'' +
				", share_count='" + share_count + '\'' +
				", special_banner='" + special_banner + '\'' +
				", state='" + state + '\'' +
				", promotion_type='" + promotion_type + '\'' +
				'}';
	}
}
