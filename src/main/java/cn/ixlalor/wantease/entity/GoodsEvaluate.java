/*
 * Holds one evaluation: who wrote it, their avatar, the text, its time and an array of picture
 * URLs.
 */
package cn.ixlalor.wantease.entity;

/**
 * One evaluation of a goods; geval_image holds its picture URLs.
 */
public class GoodsEvaluate {
    private String geval_frommembername;
    private String geval_avatar;
    private String geval_content;
    /**
     * Time kept as text, not parsed.
     */
    private String geval_addtime;
    /**
     * An array, not a list: null when unset and possibly empty, and the getter returns the same
     * array, so writes to its elements change this object.
     */
    private String[] geval_image;

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public void setGeval_frommembername(String geval_frommembername) {
        this.geval_frommembername = geval_frommembername;
    }

    public String getGeval_avatar() {
        return geval_avatar;
    }

    public void setGeval_avatar(String geval_avatar) {
        this.geval_avatar = geval_avatar;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public String getGeval_addtime() {
        return geval_addtime;
    }

    public void setGeval_addtime(String geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public String[] getGeval_image() {
        return geval_image;
    }

    public void setGeval_image(String[] geval_image) {
        this.geval_image = geval_image;
    }
}
