/*
 * Holds one phone contact as three String fields with a plain getter and setter each.
 */
package cn.ixlalor.wantease.entity;

/**
 * One phone contact.
 */
public class Contact {
    private String contact_id;
    private String contact_name;
    /**
     * The number is kept exactly as given, with no format check or normalising.
     */
    private String contact_phoneNum;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phoneNum() {
        return contact_phoneNum;
    }

    public void setContact_phoneNum(String contact_phoneNum) {
        this.contact_phoneNum = contact_phoneNum;
    }
}
