/*
 * Forwards each click on its view to the activity's onBackClick handler, passing the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ContactCustomerClickListener implements View.OnClickListener {
    final ContactCustomerActivity_ activity;

    ContactCustomerClickListener(ContactCustomerActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
