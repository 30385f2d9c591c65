/*
 * Holds a topic's class id, name and image as three strings, each null until set and returned
 * unchanged by its getter.
 */
package cn.ixlalor.wantease.entity.entities;

/**
 * One hot topic.
 */
public class HotTopics {
	private String class_id;
	private String class_name;
	private String class_image;

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getClass_image() {
		return class_image;
	}

	public void setClass_image(String class_image) {
		this.class_image = class_image;
	}
}
