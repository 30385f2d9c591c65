/*
 * Holds one store's id, name, avatar, collect count and banner as strings, plus a list of
 * DsnGoodsPic entries. All fields start null, and the getters return exactly what the setters
 * stored.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.entity.DsnGoodsPic;

import java.util.List;

/**
 * One store of the home page with a few of its goods.
 */
public class StoreList {
	private String store_id;
	private String store_name;
	private String store_avatar;
	/**
	 * A count kept as text, so changing it, say from "12" to "13", means parsing it and storing a
	 * new string.
	 */
	private String store_collect;
	private String app_banner;
	/**
	 * Kept by reference and null until set, so check it before looping.
	 */
	private List<DsnGoodsPic> search_list_goods;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStore_avatar() {
		return store_avatar;
	}

	public void setStore_avatar(String store_avatar) {
		this.store_avatar = store_avatar;
	}

	public String getStore_collect() {
		return store_collect;
	}

	public void setStore_collect(String store_collect) {
		this.store_collect = store_collect;
	}

	public String getApp_banner() {
		return app_banner;
	}

	public void setApp_banner(String app_banner) {
		this.app_banner = app_banner;
	}

	public List<DsnGoodsPic> getSearch_list_goods() {
		return search_list_goods;
	}

	public void setSearch_list_goods(List<DsnGoodsPic> search_list_goods) {
		this.search_list_goods = search_list_goods;
	}
}
