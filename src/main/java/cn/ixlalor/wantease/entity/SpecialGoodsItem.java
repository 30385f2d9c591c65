/*
 * Holds four strings of one goods, each null until set and returned unchanged. The class has no
 * behaviour beyond its getters and setters.
 */
package cn.ixlalor.wantease.entity;

/**
 * One goods of a special detail.
 */
public class SpecialGoodsItem {
    private String goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * A text price, so arithmetic or sorting on it needs parsing first; as text, "100" sorts
     * before "59".
     */
    private String goods_promotion_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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
