/*
 * Holds one favorites class summary (name, id, visibility and a count) together with a nested list
 * of personal entries. The element type is written fully qualified as
 * cn.ixlalor.wantease.entity.MicroPersonal, which is a different class from the MicroPersonal in
 * this package.
 */
package cn.ixlalor.wantease.entity.entities;

import java.util.List;

public class HotWindow {
	private List<cn.ixlalor.wantease.entity.MicroPersonal> micro_personal;
	private String favorites_class_name;

	private String visible_state;
	private String favorites_class_id;
	/**
	 * Kept as separate text and not computed from micro_personal, so nothing here keeps it equal
	 * to micro_personal.size().
	 */
	private String micro_personal_count;

	public List<cn.ixlalor.wantease.entity.MicroPersonal> getMicro_personal() {
		return micro_personal;
	}

	public void setMicro_personal(List<cn.ixlalor.wantease.entity.MicroPersonal> micro_personal) {
		this.micro_personal = micro_personal;
	}

	public String getFavorites_class_name() {
		return favorites_class_name;
	}

	public void setFavorites_class_name(String favorites_class_name) {
		this.favorites_class_name = favorites_class_name;
	}

	public String getVisible_state() {
		return visible_state;
	}

	public void setVisible_state(String visible_state) {
		this.visible_state = visible_state;
	}

	public String getFavorites_class_id() {
		return favorites_class_id;
	}

	public void setFavorites_class_id(String favorites_class_id) {
		this.favorites_class_id = favorites_class_id;
	}

	public String getMicro_personal_count() {
		return micro_personal_count;
	}

	public void setMicro_personal_count(String micro_personal_count) {
		this.micro_personal_count = micro_personal_count;
	}
}
