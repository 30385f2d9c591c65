/*
 * Carries the result of an upload as four strings, alongside whatever BaseEntity adds. Each string
 * is null until set.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to an upload: file name, url, status "success" and message.
 */
public class UploadPic extends BaseEntity {
    private String file;
    private String url;
    /**
     * This is text, not an int, so success tests compare strings; "success".equals(getStatus())
     * avoids a null check.
     */
    private String status;
    private String message;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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
