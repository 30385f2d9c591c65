package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

/**
 * Answer to liking an article: result "true" when liked, with the new like count.
 */
public class CmsLike extends BaseEntity {
    private String message;
    /**
     * A string, so test it with "true".equals(result). The boolean true never matches it.
     */
    private String result;
    /**
     * The count after the like, as text. Show it in place of the old count rather than adding one
     * locally.
     */
    private String like_count;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }
}
