/*
 * Holds the detail of one goods: twelve Strings of names, pictures, prices, stock and counts, and
 * a spec_value typed Object because its shape depends on the goods. Every field is set and read on
 * its own; nothing keeps the prices, stock or counts consistent with each other.
 */
package cn.ixlalor.wantease.entity;

/**
 * The info of one goods. spec_value is false for a goods without specs, else a map
 * of spec id ("1" colour, "15" size) to its values (value id to name).
 */
public class GoodsInfo {
    private String goods_id;
    private String goods_name;
    private String goods_jingle;
    private String goods_image;
    /**
     * Three prices sit side by side as text; this class does not pick which one to show, and each
     * must be parsed before any comparison.
     */
    private String goods_price;
    private String goods_promotion_price;
    private String goods_marketprice;
    /**
     * Freight as text, null until set.
     */
    private String goods_freight;
    private String goods_salenum;
    /**
     * Stock as text, so a quantity limit needs parsing it first, with null handled.
     */
    private String goods_storage;
    private String goods_collect;
    /**
     * Star rating as text.
     */
    private String evaluation_good_star;
    /**
     * Typed Object because the class comment's false form and map form share this one field; test
     * its type with instanceof before casting, since a goods without specs holds no map.
     */
    private Object spec_value;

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

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_promotion_price() {
        return goods_promotion_price;
    }

    public void setGoods_promotion_price(String goods_promotion_price) {
        this.goods_promotion_price = goods_promotion_price;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(String goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_freight() {
        return goods_freight;
    }

    public void setGoods_freight(String goods_freight) {
        this.goods_freight = goods_freight;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(String goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getGoods_collect() {
        return goods_collect;
    }

    public void setGoods_collect(String goods_collect) {
        this.goods_collect = goods_collect;
    }

    public String getEvaluation_good_star() {
        return evaluation_good_star;
    }

    public void setEvaluation_good_star(String evaluation_good_star) {
        this.evaluation_good_star = evaluation_good_star;
    }

    /**
     * Returns whatever was stored, boolean or map alike, so callers must check its type before
     * use.
     */
    public Object getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(Object spec_value) {
        this.spec_value = spec_value;
    }
}
