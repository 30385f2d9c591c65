/*
 * Holds one address as plain String fields, each with a getter and setter, so JSON mapping can
 * fill it and Java serialization can carry it. Nothing is checked, trimmed or converted, and
 * setting one field never changes another.
 */
package cn.ixlalor.wantease.entity;

import java.io.Serializable;

/**
 * One delivery address. Serializable because AddressActivity hands it to AddAddressActivity in an intent.
 */
public class AddressL implements Serializable {
    /**
     * address_id identifies the address; the other fields only describe it.
     */
    private String address_id;
    private String true_name;
    private String mob_phone;
    /**
     * area_id and city_id are kept apart from the text in area_info, so a change of region has to
     * update each of them.
     */
    private String area_id;
    private String city_id;
    private String area_info;
    private String address;
    /**
     * Kept as a String, so callers compare text rather than test a boolean; this class defines no
     * allowed values.
     */
    private String is_default;

    /**
     * Returns the stored reference unchanged; a field never set stays null.
     */
    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
