/*
 * Carries a follow result as a message, a count and a list of likers, alongside whatever
 * BaseEntity adds. All three are null until set.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * Answer to following: message, the new fans count and the likers after the change.
 */
public class AddFollow extends BaseEntity {
	private String message;
	/**
	 * The count is text: showing it needs no conversion, but adding to it needs parsing first.
	 */
	private String count_friend;
	private List<MicroLikeData> micro_like_data;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCount_friend() {
		return count_friend;
	}

	public void setCount_friend(String count_friend) {
		this.count_friend = count_friend;
	}

	public List<MicroLikeData> getMicro_like_data() {
		return micro_like_data;
	}

	public void setMicro_like_data(List<MicroLikeData> micro_like_data) {
		this.micro_like_data = micro_like_data;
	}
}
