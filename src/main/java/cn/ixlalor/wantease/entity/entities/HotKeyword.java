/*
 * Wraps one list of words, alongside whatever BaseEntity adds. The list is null until set and
 * stored by reference.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * The hot search words.
 */
public class HotKeyword extends BaseEntity {
	private List<String> list;

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}
}
