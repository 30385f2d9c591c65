/*
 * Pairs a text status with a message, both null until set. "success".equals(getStatus()) therefore
 * stays false, rather than throwing, when the status is missing.
 */
package cn.ixlalor.wantease.entity;

/**
 * A plain answer: status "success" and a message.
 */
public class StringResult {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
