package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to adding to a showcase: message ("收藏成功" on success).
 */
public class AddToWindow extends BaseEntity {
	/**
	 * Kept as the server's text; nothing here parses or checks it.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
