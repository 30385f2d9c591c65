/*
 * Wraps one list of GoodsList entries, alongside whatever BaseEntity adds. The list is null until
 * set and kept by reference.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

/**
 * A page of posts.
 */
public class InspectionContent extends BaseEntity {
	private List<GoodsList> goods_list;

	public List<GoodsList> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<GoodsList> goods_list) {
		this.goods_list = goods_list;
	}
}
