/*
 * Carries three strings, each null until set and returned unchanged by its getter. Nothing here
 * checks the phone or address format.
 */
package cn.ixlalor.wantease.entity;

/**
 * The receiver of an order.
 */
public class ReciverInfo {
    private String reciver_name;
    /**
     * Kept as text, so leading zeros or a plus sign survive exactly as given.
     */
    private String mob_phone;
    private String address;

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
