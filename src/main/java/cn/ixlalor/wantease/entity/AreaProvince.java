package cn.ixlalor.wantease.entity;

import java.util.List;

/**
 * The area_list of one level of regions.
 */
public class AreaProvince {
    /**
     * null when the answer has no area_list.
     */
    private List<Area> area_list;

    public List<Area> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<Area> area_list) {
        this.area_list = area_list;
    }
}
