/*
 * Extends BaseEntity with one list of FavStoreCollect entries; the setter keeps the caller's list
 * reference itself, so later edits to it show through.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class StoreCollect extends BaseEntity {
    private List<FavStoreCollect> favorites_list;

    public List<FavStoreCollect> getFavorites_list() {
        return favorites_list;
    }

    public void setFavorites_list(List<FavStoreCollect> favorites_list) {
        this.favorites_list = favorites_list;
    }
}
