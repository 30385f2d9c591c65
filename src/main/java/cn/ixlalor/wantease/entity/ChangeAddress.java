/*
 * Holds the two text values the server returns after a delivery address change, on top of
 * BaseEntity's error field.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to changing the delivery address of an order being confirmed.
 */
public class ChangeAddress extends BaseEntity {
    /**
     * Both hashes are kept as text with no checks; a field never set stays null.
     */
    private String offpay_hash;
    private String offpay_hash_batch;

    public String getOffpay_hash() {
        return offpay_hash;
    }

    public void setOffpay_hash(String offpay_hash) {
        this.offpay_hash = offpay_hash;
    }

    public String getOffpay_hash_batch() {
        return offpay_hash_batch;
    }

    public void setOffpay_hash_batch(String offpay_hash_batch) {
        this.offpay_hash_batch = offpay_hash_batch;
    }
}
