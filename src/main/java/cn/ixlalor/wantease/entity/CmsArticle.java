/*
 * Holds one article of a list as String fields with a getter and setter each; nothing is parsed or
 * checked, so every value reaches the caller as text, or null if never set.
 */
package cn.ixlalor.wantease.entity;

/**
 * One article of the article lists.
 */
public class CmsArticle {
    private String article_id;
    private String article_title;
    private String article_abstract;
    private String article_image;
    private String article_keyword;
    /**
     * The publish time is text; any date formatting is up to the caller.
     */
    private String article_publish_time;
    /**
     * The like count is text too, so updating it after a like means replacing the string, not
     * adding one.
     */
    private String like_count;
    /**
     * store_id ties the article to a store; this class does nothing with it beyond holding it.
     */
    private String store_id;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_abstract() {
        return article_abstract;
    }

    public void setArticle_abstract(String article_abstract) {
        this.article_abstract = article_abstract;
    }

    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public String getArticle_keyword() {
        return article_keyword;
    }

    public void setArticle_keyword(String article_keyword) {
        this.article_keyword = article_keyword;
    }

    public String getArticle_publish_time() {
        return article_publish_time;
    }

    public void setArticle_publish_time(String article_publish_time) {
        this.article_publish_time = article_publish_time;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
