/*
 * Holds one followed store as five Strings and a local del flag, each with a plain getter and
 * setter.
 */
package cn.ixlalor.wantease.entity;

/**
 * One followed store. del is local: true until the row's unfollow tap has been sent.
 */
public class FavStoreCollect {
    private String store_id;
    private String store_name;
    private String store_avatar;
    private String store_company_name;
    /**
     * Kept as text; this class gives no meaning to its values.
     */
    private String store_state;
    /**
     * The initialiser makes this true for every new instance, while the String fields start null;
     * only setDel changes it, so code that checks it must flip it with setDel(false).
     */
    private boolean del = true;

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

    public String getStore_company_name() {
        return store_company_name;
    }

    public void setStore_company_name(String store_company_name) {
        this.store_company_name = store_company_name;
    }

    public String getStore_state() {
        return store_state;
    }

    public void setStore_state(String store_state) {
        this.store_state = store_state;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }
}
