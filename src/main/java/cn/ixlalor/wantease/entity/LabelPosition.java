package cn.ixlalor.wantease.entity;

/**
 * One tag of a picture: its text, type (品牌, 价格, 地点), side ("0" or "1") and place (fractions as text).
 */
public class LabelPosition {
    private String text;
    private String type;
    /**
     * The side is kept as text, so compare it with equals against "0" or "1", not as a number.
     */
    private String derection;
    /**
     * Parse x and y before use; a null or non-numeric value makes parsing throw.
     */
    private String x;
    private String y;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDerection() {
        return derection;
    }

    public void setDerection(String derection) {
        this.derection = derection;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
