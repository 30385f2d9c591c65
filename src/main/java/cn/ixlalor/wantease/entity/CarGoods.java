/*
 * Holds one goods line of a cart store as String fields, plus a boolean for whether the row is
 * checked on screen. Each field has a plain getter and setter with no checks.
 */
package cn.ixlalor.wantease.entity;

/**
 * One goods line of a cart store. choose is the local check state of the row, not sent by the server.
 */
public class CarGoods {
    private String cart_id;
    private String goods_id;
    private String goods_name;
    private String goods_image_url;
    /**
     * Both prices are text, so totals need them parsed first; a field never set is null.
     */
    private String goods_marketprice;
    private String goods_promotion_price;
    /**
     * The quantity is text; changing it here changes nothing on the server.
     */
    private String goods_num;
    private String goods_spec;
    /**
     * A boolean defaults to false, so each row starts unchecked until setChoose(true) is called.
     */
    private boolean choose;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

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

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    /**
     * Read when deciding whether this line counts as checked, for example in a per-row checkbox.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
