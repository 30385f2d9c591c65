package cn.ixlalor.wantease.entity.entities;

/**
 * One banner of the home page: its picture; it opens a store.
 */
public class Banner {
	/**
	 * Id of the store the banner opens, kept as text.
	 */
	private String store_id;
	private String image;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
