/*
 * Pairs two strings, attr_value_name and hps_value_id, each with a getter and setter; both start
 * null and nothing checks that they are set together.
 */
package cn.ixlalor.wantease.entity;

public class HappyChooseCondition {
	private String attr_value_name;
	private String hps_value_id;

	public String getAttr_value_name() {
		return attr_value_name;
	}

	public void setAttr_value_name(String attr_value_name) {
		this.attr_value_name = attr_value_name;
	}

	public String getHps_value_id() {
		return hps_value_id;
	}

	public void setHps_value_id(String hps_value_id) {
		this.hps_value_id = hps_value_id;
	}

}
