package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to a store detail: the store info.
 */
public class DesignerStore extends BaseEntity {
    /**
     * Not initialised, so it is null when the answer carries no store info.
     */
    private StoreHome store_info;

    public StoreHome getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreHome store_info) {
        this.store_info = store_info;
    }
}
