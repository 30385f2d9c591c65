/*
 * Holds three String fields for one like entry: a friend id, a member avatar and the liking
 * member's id. Each has a getter and setter that store the value exactly as given, with no check.
 */
package cn.ixlalor.wantease.entity.entities;

public class MicroLikeData {
	private String friend_frommid;
	private String member_avatar;
	private String like_member_id;
	
	public String getFriend_frommid() {
		return friend_frommid;
	}
	public void setFriend_frommid(String friend_frommid) {
		this.friend_frommid = friend_frommid;
	}
	public String getMember_avatar() {
		return member_avatar;
	}
	public void setMember_avatar(String member_avatar) {
		this.member_avatar = member_avatar;
	}
	public String getLike_member_id() {
		return like_member_id;
	}
	public void setLike_member_id(String like_member_id) {
		this.like_member_id = like_member_id;
	}
	
}
