package cn.ixlalor.wantease.entity;

/**
 * One region (province, city or district) of an area list.
 */
public class Area {
    /**
     * Names follow the JSON keys. area_id is text, so compare it with equals.
     */
    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
