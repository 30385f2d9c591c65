/*
 * Extends BaseEntity with one list of ClassLife entries, which is read, and replaced as a whole,
 * through its getter and setter.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class ClassList  extends BaseEntity{
	List<ClassLife> class_list;

	public List<ClassLife> getClass_list() {
		return class_list;
	}

	public void setClass_list(List<ClassLife> class_list) {
		this.class_list = class_list;
	}
}
