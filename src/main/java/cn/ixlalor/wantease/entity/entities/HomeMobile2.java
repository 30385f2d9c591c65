/*
 * Extends BaseEntity to gather seven lists: banners, special lists, new goods, popular goods,
 * stores, articles and guess-like items. Each list is package-private, starts null and is replaced
 * whole by its setter. toString prints each list through the list's own toString, so any element
 * type without an override prints as class name plus hash.
 */
package cn.ixlalor.wantease.entity.entities;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class HomeMobile2 extends BaseEntity {
	List<Banner> banner;
	List<SpecialList> special_list;
	List<GoodsNew> goods_new;
	List<GoodsPopular> goods_popular;
	List<StoreList> store_list;
	List<ArticleList> article_list;
	List<GuessLike> guess_like;
	public List<Banner> getBanner() {
		return banner;
	}
	public void setBanner(List<Banner> banner) {
		this.banner = banner;
	}
	public List<SpecialList> getSpecial_list() {
		return special_list;
	}
	public void setSpecial_list(List<SpecialList> special_list) {
		this.special_list = special_list;
	}
	public List<GoodsNew> getGoods_new() {
		return goods_new;
	}
	public void setGoods_new(List<GoodsNew> goods_new) {
		this.goods_new = goods_new;
	}
	public List<GoodsPopular> getGoods_popular() {
		return goods_popular;
	}
	public void setGoods_popular(List<GoodsPopular> goods_popular) {
		this.goods_popular = goods_popular;
	}
	public List<StoreList> getStore_list() {
		return store_list;
	}
	public void setStore_list(List<StoreList> store_list) {
		this.store_list = store_list;
	}
	public List<ArticleList> getArticle_list() {
		return article_list;
	}
	public void setArticle_list(List<ArticleList> article_list) {
		this.article_list = article_list;
	}
	public List<GuessLike> getGuess_like() {
		return guess_like;
	}
	public void setGuess_like(List<GuessLike> guess_like) {
		this.guess_like = guess_like;
	}
	/**
	 * Output follows declaration order. A null list prints as banner=null, while an empty
	 * ArrayList prints as banner=[], which tells absent data apart from empty data.
	 */
	@Override
	public String toString() {
		return "HomeMobile2{" +
				"banner=" + banner +
				", special_list=" + special_list +
				", goods_new=" + goods_new +
				", goods_popular=" + goods_popular +
				", store_list=" + store_list +
				", article_list=" + article_list +
				", guess_like=" + guess_like +
				'}';
	}
}
