/*
 * Extends BaseEntity with two private lists, of Favorites records and PersonalLike entries, and a
 * toString that prints both.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class InspectionLike extends BaseEntity{
	private List<Favorites> favorites_list;
	private List<PersonalLike> personal_like_list;

	public List<Favorites> getFavorites_list() {
		return favorites_list;
	}

	public void setFavorites_list(List<Favorites> favorites_list) {
		this.favorites_list = favorites_list;
	}

	public List<PersonalLike> getPersonal_like_list() {
		return personal_like_list;
	}

	public void setPersonal_like_list(List<PersonalLike> personal_like_list) {
		this.personal_like_list = personal_like_list;
	}

	/**
	 * Delegates to each list's toString, so each Favorites element appears in its own
	 * Favorites{...} form, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "InspectionLike{" +
				"favorites_list=" + favorites_list +
				", personal_like_list=" + personal_like_list +
				'}';
	}
}
