/*
 * Forwards each click on its view to the chat activity's onClick handler, passing the clicked
 * view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ContactServiceClickListener implements View.OnClickListener {
    final ContactServiceActivity_ activity;

    ContactServiceClickListener(ContactServiceActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
