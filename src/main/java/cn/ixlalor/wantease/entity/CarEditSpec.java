package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to changing the spec of a cart goods: status 1 on success, with the goods info of the new spec.
 */
public class CarEditSpec extends BaseEntity {
    /**
     * An int here, not a string as in most answers, so test it against the number 1, not "1".
     */
    private int status;
    private String message;
    /**
     * Not set here, so it stays null until set. Read it only after status shows success.
     */
    private GoodsInfo info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GoodsInfo getInfo() {
        return info;
    }

    public void setInfo(GoodsInfo info) {
        this.info = info;
    }
}
