/*
 * Passes each click, with the clicked view, to the host activity's handleClick, adding no logic of
 * its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AddAddressClickListener2 implements View.OnClickListener {
    final AddAddressActivity_ activity;

    AddAddressClickListener2(AddAddressActivity_ host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
