/*
 * Plain mutable holder for one member's profile entry: id, user name, real name, avatar, a friend
 * count kept as text, two int flags and a boolean concerned flag. Every field is read and written
 * only through its own getter and setter with no checks, so any field is null, zero or false until
 * it is set.
 */
package cn.ixlalor.wantease.entity.entities;

public class PersonalLike {
	private boolean isConcerned;
	private String count_friend;
	private int is_like;
	private int is_friend;

	private String member_id;
	private String member_name;
	private String member_truename;

	private String member_avatar;

	/**
	 * The boolean accessors follow the bean pattern for a property named concerned, with
	 * isConcerned as the getter and setConcerned as the setter.
	 */
	public boolean isConcerned() {
		return isConcerned;
	}

	public void setConcerned(boolean concerned) {
		isConcerned = concerned;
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

	/**
	 * Prints only the id, name and avatar; the real name, friend count and the three flags are
	 * left out.
	 */
	@Override
	public String toString() {
		return "PersonalLike{" +
				"member_id='" + member_id + '\'' +
				", member_name='" + member_name + '\'' +
				", member_avatar='" + member_avatar + '\'' +
				'}';
	}

	public String getCount_friend() {
		return count_friend;
	}

	public void setCount_friend(String count_friend) {
		this.count_friend = count_friend;
	}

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

	public String getMember_truename() {
		return member_truename;
	}

	public void setMember_truename(String member_truename) {
		this.member_truename = member_truename;
	}
}
