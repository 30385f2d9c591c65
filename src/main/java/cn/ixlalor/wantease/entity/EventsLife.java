/*
 * Holds one home-page event article as three String values, each read and written through its own
 * getter and setter with no checks or conversion.
 */
package cn.ixlalor.wantease.entity;

/**
 * One event article of the home page.
 */
public class EventsLife {
    private String article_id;
    private String article_image;
    /**
     * Kept as text, not a date, so any ordering or formatting must parse it first.
     */
    private String article_publish_time;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public String getArticle_publish_time() {
        return article_publish_time;
    }

    public void setArticle_publish_time(String article_publish_time) {
        this.article_publish_time = article_publish_time;
    }
}
