/*
 * Holds a store's id and avatar, two Strings that stay null until set; there is no other state.
 */
package cn.ixlalor.wantease.entity;

/**
 * One newly opened store.
 */
public class NewCampedStore {
    private String store_id;
    private String store_avatar;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }
}
