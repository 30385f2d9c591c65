/*
 * Holds one comment: its id, text and time, the author's id, names and avatar, and a like count,
 * all as strings. It also has a liked flag held only on this object. Getters return what the
 * setters stored, without checks.
 */
package cn.ixlalor.wantease.entity.entities;

/**
 * One comment of a post. hasLiked is local.
 */
public class CommentList {
	private String comment_id;
	private String comment_message;
	private String comment_time;
	private String member_id;
	private String member_name;
	/**
	 * Two author names are kept, and nothing here picks one when the other is empty.
	 */
	private String member_truename;
	private String member_avatar;
	/**
	 * This is text, so changing it locally means parsing, for example turning "3" into 4 and
	 * storing "4" back.
	 */
	private String like_count;
	/**
	 * Defaults to false, so a comment whose flag was never set reads as not liked.
	 */
	private boolean hasLiked;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getComment_message() {
		return comment_message;
	}

	public void setComment_message(String comment_message) {
		this.comment_message = comment_message;
	}

	public String getComment_time() {
		return comment_time;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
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

	public boolean isHasLiked() {
		return hasLiked;
	}

	public void setHasLiked(boolean hasLiked) {
		this.hasLiked = hasLiked;
	}
}
