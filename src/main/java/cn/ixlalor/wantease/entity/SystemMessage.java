/*
 * Holds three strings of one message, each null until set and returned unchanged.
 */
package cn.ixlalor.wantease.entity;

/**
 * One system message.
 */
public class SystemMessage {
    private String message_type;
    private String message_body;
    /**
     * The time is plain text that nothing here parses, so ordering or formatting it is left to the
     * caller.
     */
    private String message_time;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage_body() {
        return message_body;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }
}
