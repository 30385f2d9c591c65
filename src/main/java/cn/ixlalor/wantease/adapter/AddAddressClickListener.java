/*
 * Opens the address editing screen for the clicked address, passing type 1 and that address's id
 * as intent extras, with the adapter's context as the starting point.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.AddAddressActivity_;
import cn.ixlalor.wantease.entity.AddressL;

class AddAddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final AddressL address;

    AddAddressClickListener(AddressAdapter adapter, AddressL address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        AddAddressActivity_.intent(this.adapter.getContext()).extra("type", 1).extra("address_id", this.address.getAddress_id()).start();
    }
}
