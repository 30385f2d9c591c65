/*
 * Holds a single picture String, null until setGoods_image is called.
 */
package cn.ixlalor.wantease.entity;

/**
 * One goods picture.
 */
public class GoodsPic {
    private String goods_image;

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
