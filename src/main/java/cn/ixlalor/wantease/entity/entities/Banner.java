package cn.ixlalor.wantease.entity.entities;

/**
 * One banner of the home page; it opens a store.
 */
public class Banner {
	private String store_id;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
}
