/*
 * Extends BaseEntity to carry one list of ChatInfo items; the getter returns the stored list
 * itself, which is null until set.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.ChatInfo;

import java.util.List;

public class ChatInfoData extends BaseEntity {
	List<ChatInfo> info;

	public List<ChatInfo> getInfo() {
		return info;
	}

	public void setInfo(List<ChatInfo> info) {
		this.info = info;
	}
}
