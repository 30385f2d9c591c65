/*
 * Groups three nested StoreDesccreditChil values and one favourites state string behind plain
 * getters and setters. The three nested values are for delivery, description and service credit.
 * No field is initialised, so each getter returns null until its setter runs. Each setter stores
 * the reference it is given, with no copy and no check.
 */
package cn.ixlalor.wantease.entity;

public class StoreDesccredit {
	private StoreDesccreditChil store_deliverycredit;
	private StoreDesccreditChil store_desccredit;
	private StoreDesccreditChil store_servicecredit;
	/**
	 * Stored as a String rather than a boolean or number, so callers must compare or parse its
	 * text themselves.
	 */
	private String store_favorites_state;
	public String getStore_favorites_state() {
		return store_favorites_state;
	}
	public void setStore_favorites_state(String store_favorites_state) {
		this.store_favorites_state = store_favorites_state;
	}
	public StoreDesccreditChil getStore_desccredit() {
		return store_desccredit;
	}
	public void setStore_desccredit(StoreDesccreditChil store_desccredit) {
		this.store_desccredit = store_desccredit;
	}
	public StoreDesccreditChil getStore_servicecredit() {
		return store_servicecredit;
	}
	public void setStore_servicecredit(StoreDesccreditChil store_servicecredit) {
		this.store_servicecredit = store_servicecredit;
	}
	public StoreDesccreditChil getStore_deliverycredit() {
		return store_deliverycredit;
	}
	public void setStore_deliverycredit(StoreDesccreditChil store_deliverycredit) {
		this.store_deliverycredit = store_deliverycredit;
	}
	
}
