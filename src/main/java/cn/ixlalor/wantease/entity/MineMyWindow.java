/*
 * Mutable holder for a favourites class: its id and name, a micro_personal_count string, a
 * visible_state string and a list of MicroPersonal entries. The count is a separate String field,
 * not derived from the list, so the two can differ.
 */
package cn.ixlalor.wantease.entity;

import java.util.List;

public class MineMyWindow {

    private String favorites_class_id;
    private String favorites_class_name;
    private String micro_personal_count;
    private String visible_state;

    public String getFavorites_class_name() {
        return favorites_class_name;
    }

    public void setFavorites_class_name(String favorites_class_name) {
        this.favorites_class_name = favorites_class_name;
    }

    public String getVisible_state() {
        return visible_state;
    }

    public void setVisible_state(String visible_state) {
        this.visible_state = visible_state;
    }

    /**
     * Declared between accessors; it starts null, so callers should not assume an empty list when
     * nothing was set.
     */
    private List<MicroPersonal> micro_personal;

    public String getFavorites_class_id() {
        return favorites_class_id;
    }

    public void setFavorites_class_id(String favorites_class_id) {
        this.favorites_class_id = favorites_class_id;
    }

    public String getMicro_personal_count() {
        return micro_personal_count;
    }

    public void setMicro_personal_count(String micro_personal_count) {
        this.micro_personal_count = micro_personal_count;
    }

    public List<MicroPersonal> getMicro_personal() {
        return micro_personal;
    }

    public void setMicro_personal(List<MicroPersonal> micro_personal) {
        this.micro_personal = micro_personal;
    }
}
