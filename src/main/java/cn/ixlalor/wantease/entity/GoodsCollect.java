/*
 * Extends BaseEntity with one list of FavGoodsCollect entries; the getter returns the stored list
 * itself, which is null until setFavorites_list runs.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class GoodsCollect extends BaseEntity {
    private List<FavGoodsCollect> favorites_list;

    public List<FavGoodsCollect> getFavorites_list() {
        return favorites_list;
    }

    public void setFavorites_list(List<FavGoodsCollect> favorites_list) {
        this.favorites_list = favorites_list;
    }
}
