/*
 * Holds one goods item of a list as String fields with a getter and setter each, with no checks or
 * conversions.
 */
package cn.ixlalor.wantease.entity;

/**
 * One goods item of a goods list.
 */
public class BuyGiftL {
    private String goods_id;
    private String goods_name;
    private String goods_image_url;
    /**
     * The price is text, so it must be parsed before any arithmetic and may be null if never set.
     */
    private String goods_promotion_price;
    /**
     * goods_click is text as well; nothing here turns it into a number.
     */
    private String goods_click;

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

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }
}
