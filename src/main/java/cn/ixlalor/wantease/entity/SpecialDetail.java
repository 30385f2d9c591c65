/*
 * Pairs a SpecialAdv held as adv_list with a SpecialGoods held as goods; each is set independently
 * and reads null until set.
 */
package cn.ixlalor.wantease.entity;

public class SpecialDetail {
    private SpecialAdv adv_list;
    private SpecialGoods goods;

    public SpecialAdv getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(SpecialAdv adv_list) {
        this.adv_list = adv_list;
    }

    public SpecialGoods getGoods() {
        return goods;
    }

    public void setGoods(SpecialGoods goods) {
        this.goods = goods;
    }
}
