/*
 * Extends BaseEntity with a single FavoritesClassList and a list of GoodsList entries. Each getter
 * and setter passes the reference straight through, and both fields are null until set.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.GoodsList;

import java.util.List;

public class WindowDetail extends BaseEntity {
	FavoritesClassList favorites_class_list;

	public FavoritesClassList getFavorites_class_list() {
		return favorites_class_list;
	}

	public void setFavorites_class_list(FavoritesClassList favorites_class_list) {
		this.favorites_class_list = favorites_class_list;
	}

	List<GoodsList> micro_personal;

	public List<GoodsList> getMicro_personal() {
		return micro_personal;
	}

	public void setMicro_personal(List<GoodsList> micro_personal) {
		this.micro_personal = micro_personal;
	}
}
