package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to editing a tag: a message.
 */
public class EditResult extends BaseEntity {
    /**
     * The only field beyond those of BaseEntity. It is null when the answer has no message.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
