/*
 * Holds one favorites class record as seven String fields: id, name, owning member id, creation
 * time, type, visibility and image. Each field has a getter and setter, and a toString prints all
 * seven.
 */
package cn.ixlalor.wantease.entity.entities;

public class Favorites {
	private String favorites_class_id;
	private String favorites_class_name;
	private String member_id;
	/**
	 * Kept as raw text, so any date arithmetic must first parse it in whatever format the value
	 * arrives in.
	 */
	private String create_time;
	private String favorites_class_type;
	private String visible_state;
	private String favorites_img;

	public String getFavorites_class_id() {
		return favorites_class_id;
	}

	public void setFavorites_class_id(String favorites_class_id) {
		this.favorites_class_id = favorites_class_id;
	}

	public String getFavorites_class_name() {
		return favorites_class_name;
	}

	public void setFavorites_class_name(String favorites_class_name) {
		this.favorites_class_name = favorites_class_name;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getFavorites_class_type() {
		return favorites_class_type;
	}

	public void setFavorites_class_type(String favorites_class_type) {
		this.favorites_class_type = favorites_class_type;
	}

	public String getVisible_state() {
		return visible_state;
	}

	public void setVisible_state(String visible_state) {
		this.visible_state = visible_state;
	}

	public String getFavorites_img() {
		return favorites_img;
	}

	public void setFavorites_img(String favorites_img) {
		this.favorites_img = favorites_img;
	}

	/**
	 * Quotes each value, so a null field shows as 'null'. The output follows declaration order,
	 * not alphabetical order.
	 */
	@Override
	public String toString() {
		return "Favorites{" +
				"favorites_class_id='" + favorites_class_id + '\'' +
				", favorites_class_name='" + favorites_class_name + '\'' +
				", member_id='" + member_id + '\'' +
				", create_time='" + create_time + '\'' +
				", favorites_class_type='" + favorites_class_type + '\'' +
				", visible_state='" + visible_state + '\'' +
				", favorites_img='" + favorites_img + '\'' +
				'}';
	}
}
