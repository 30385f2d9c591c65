/*
 * Holds three String fields, a personal id, member id and image, with plain accessors. The names
 * match the first three String fields of GoodsList, but the classes are separate and nothing here
 * converts between them.
 */
package cn.ixlalor.wantease.entity.entities;

public class MicroPersonal {
	private String personal_id;
	private String commend_member_id;
	private String commend_image;

	public String getPersonal_id() {
		return personal_id;
	}

	public void setPersonal_id(String personal_id) {
		this.personal_id = personal_id;
	}

	public String getCommend_member_id() {
		return commend_member_id;
	}

	public void setCommend_member_id(String commend_member_id) {
		this.commend_member_id = commend_member_id;
	}

	public String getCommend_image() {
		return commend_image;
	}

	public void setCommend_image(String commend_image) {
		this.commend_image = commend_image;
	}
}
