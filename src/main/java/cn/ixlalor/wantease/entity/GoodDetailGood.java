/*
 * Gathers the data for one goods detail on top of BaseEntity: favorites, guessed likes, a commend
 * list, a spec map, evaluation info and an evaluation list, store info, goods info, an image and a
 * bought flag. Each field is independent and is only stored and returned; nothing is computed or
 * checked here.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;
import cn.ixlalor.wantease.entity.entities.CommendList;

import java.util.List;
import java.util.Map;

public class GoodDetailGood extends BaseEntity {

    private List<FavoritesData> favorites_data;

    private List<GoodsDetailGuessLike> guess_like;

    /**
     * Capitalized field name; the accessors are getIsHaveBuy and setIsHaveBuy, and an unset value
     * reads as 0.
     */
    private int IsHaveBuy;

    /**
     * Typed Object, so its shape is not fixed here; readers must check the runtime type before
     * casting.
     */
    private Object spec_image;

    private List<CommendList> goods_commend_list;

    /**
     * Maps String keys to String values; under the Map contract a lookup of an absent key returns
     * null.
     */
    private Map<String,String> spec_list;

    private GoodsEvaluateInfo goods_evaluate_info;

    /**
     * Untyped like spec_image, so a reader cannot assume a list without an instanceof check.
     */
    private Object goods_eval_list;

    /**
     * Store data reuses the StoreHome type rather than a type of its own.
     */
    private StoreHome store_info;

    private GoodsInfo goods_info;

    private String goods_image;

    public List<FavoritesData> getFavorites_data() {
        return favorites_data;
    }

    public void setFavorites_data(List<FavoritesData> favorites_data) {
        this.favorites_data = favorites_data;
    }

    public List<GoodsDetailGuessLike> getGuess_like() {
        return guess_like;
    }

    public void setGuess_like(List<GoodsDetailGuessLike> guess_like) {
        this.guess_like = guess_like;
    }

    public int getIsHaveBuy() {
        return IsHaveBuy;
    }

    public void setIsHaveBuy(int isHaveBuy) {
        IsHaveBuy = isHaveBuy;
    }

    public Object getSpec_image() {
        return spec_image;
    }

    public void setSpec_image(Object spec_image) {
        this.spec_image = spec_image;
    }

    public List<CommendList> getGoods_commend_list() {
        return goods_commend_list;
    }

    public void setGoods_commend_list(List<CommendList> goods_commend_list) {
        this.goods_commend_list = goods_commend_list;
    }

    public Map<String, String> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(Map<String, String> spec_list) {
        this.spec_list = spec_list;
    }

    public GoodsEvaluateInfo getGoods_evaluate_info() {
        return goods_evaluate_info;
    }

    public void setGoods_evaluate_info(GoodsEvaluateInfo goods_evaluate_info) {
        this.goods_evaluate_info = goods_evaluate_info;
    }

    public StoreHome getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreHome store_info) {
        this.store_info = store_info;
    }

    public GoodsInfo getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfo goods_info) {
        this.goods_info = goods_info;
    }

    public Object getGoods_eval_list() {
        return goods_eval_list;
    }

    public void setGoods_eval_list(Object goods_eval_list) {
        this.goods_eval_list = goods_eval_list;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
