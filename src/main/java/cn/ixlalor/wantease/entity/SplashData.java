package cn.ixlalor.wantease.entity;

/**
 * The splash advert: pic URL, type (what it opens) and the id it opens.
 */
public class SplashData {
    private String id;
    /**
     * type decides what id refers to; both are text, so compare with equals.
     */
    private String type;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
