/*
 * Forwards each click on the views it is set on to the held AddAddressActivity_'s handleClick,
 * passing the clicked view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final AddAddressActivity_ activity;

    AddAddressClickListener(AddAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);

    }
}
