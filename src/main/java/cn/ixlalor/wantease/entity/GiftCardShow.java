/*
 * Holds one bought gift card: four Strings about the order, goods and share link, an int url_state
 * and a local choose flag.
 */
package cn.ixlalor.wantease.entity;

/**
 * One bought gift card: its goods, order, share url and url_state. choose is local.
 */
public class GiftCardShow {
    private String order_id;
    private String goods_name;
    private String goods_image;
    private String url;
    /**
     * Primitive int, so it is 0 when never set, and an unset state cannot be told apart from a
     * state sent as 0.
     */
    private int url_state;
    /**
     * Starts false; only setChoose changes it.
     */
    private boolean choose;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrl_state() {
        return url_state;
    }

    public void setUrl_state(int url_state) {
        this.url_state = url_state;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
