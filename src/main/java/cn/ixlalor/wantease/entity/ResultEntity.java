/*
 * Pairs an int status with a message text, alongside whatever BaseEntity adds.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * A plain answer: status 1 on success, and a message.
 */
public class ResultEntity extends BaseEntity {
    private String message;
    /**
     * Defaults to 0 when never set, so a missing status never reads as the success value 1.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
