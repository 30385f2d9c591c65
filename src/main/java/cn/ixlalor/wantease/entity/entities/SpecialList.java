/*
 * Holds one special's id, its banner and a list of its goods. Each goods uses the static nested
 * class below, which carries its own three strings. All fields start null, so check the list
 * before looping.
 */
package cn.ixlalor.wantease.entity.entities;

import java.util.List;

/**
 * One special of the home page with a few of its goods.
 */
public class SpecialList {
	private String special_id;
	private String special_banner;
	/**
	 * Stored by reference, so edits to the passed list show through the getter.
	 */
	private List<GoodsListBean> goods_list;

	public String getSpecial_id() {
		return special_id;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}

	public String getSpecial_banner() {
		return special_banner;
	}

	public void setSpecial_banner(String special_banner) {
		this.special_banner = special_banner;
	}

	public List<GoodsListBean> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<GoodsListBean> goods_list) {
		this.goods_list = goods_list;
	}

	/**
	 * One goods of a special.
	 */
	public static class GoodsListBean {
		private String goods_id;
		private String goods_image;
		/**
		 * A text price, so parse it before arithmetic or numeric sorting.
		 */
		private String goods_promotion_price;

		public String getGoods_id() {
			return goods_id;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public String getGoods_image() {
			return goods_image;
		}

		public void setGoods_image(String goods_image) {
			this.goods_image = goods_image;
		}

		public String getGoods_promotion_price() {
			return goods_promotion_price;
		}

		public void setGoods_promotion_price(String goods_promotion_price) {
			this.goods_promotion_price = goods_promotion_price;
		}
	}
}
