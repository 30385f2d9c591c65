/*
 * Holds a prepay order answer: its prepay id and whether it is paid, through plain getters and
 * setters.
 */
package cn.ixlalor.wantease.wxapi;

/**
 * 微信预支付订单, as WXHttpOrder answers it.
 */
public class PrepayOrder {
    private String prepay_id;
    private boolean paid;

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
