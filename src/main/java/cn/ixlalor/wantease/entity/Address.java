/*
 * Holds one AddressL in address_info and a list of AddressL in address_list, alongside whatever
 * BaseEntity carries. Neither field is filled, copied or checked here.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class Address extends BaseEntity {
    private AddressL address_info;
    private List<AddressL> address_list;

    public AddressL getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressL address_info) {
        this.address_info = address_info;
    }

    public List<AddressL> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressL> address_list) {
        this.address_list = address_list;
    }
}
