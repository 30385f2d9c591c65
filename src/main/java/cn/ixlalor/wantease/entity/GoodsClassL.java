/*
 * Holds one goods class, its id, name and image, plus a selection flag.
 */
package cn.ixlalor.wantease.entity;

/**
 * One goods class. choose is local.
 */
public class GoodsClassL {
    private String gc_id;
    private String gc_name;
    private String image;
    /**
     * False for every new instance; select one by calling setChoose(true).
     */
    private boolean choose;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
