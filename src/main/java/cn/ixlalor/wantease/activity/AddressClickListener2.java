/*
 * Forwards each click on a view it is attached to into AddressActivity_.onButtonClick, handing
 * over the same clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AddressClickListener2 implements View.OnClickListener {
    final AddressActivity_ activity;

    AddressClickListener2(AddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
