package cn.ixlalor.wantease.entity;

/**
 * One advert picture of a special detail.
 */
public class SpecialItem {
    /**
     * The picture address as text, null when absent.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
