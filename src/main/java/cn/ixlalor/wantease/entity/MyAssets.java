/*
 * Holds a member's three asset figures as Strings and inherits from BaseEntity.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * The assets of a member: pre-deposit, vouchers and points.
 */
public class MyAssets extends BaseEntity {
    /**
     * Balance, vouchers and points are all text, so they can be shown directly but must be parsed
     * for any calculation.
     */
    private String predepoit;
    private String voucher;
    private String point;

    public String getPredepoit() {
        return predepoit;
    }

    public void setPredepoit(String predepoit) {
        this.predepoit = predepoit;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
