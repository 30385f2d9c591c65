/*
 * Search response that extends BaseEntity and adds a list of matching goods, read and replaced
 * through its two accessors.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class SearchGoodsResult extends BaseEntity {

	List<SearchGoodsList> goods_list;

	public List<SearchGoodsList> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<SearchGoodsList> goods_list) {
		this.goods_list = goods_list;
	}
}
