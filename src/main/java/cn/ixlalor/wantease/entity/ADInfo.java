package cn.ixlalor.wantease.entity;

/**
 * One banner slide: image is the picture URL, data the id the slide opens (a special_id on the home page).
 */
public class ADInfo {
    /**
     * Both fields stay null when missing from the JSON. data is kept as text even when numeric.
     */
    private String image;
    private String data;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
