/*
 * A third click listener for the chat screen that passes every click to the activity's onClick
 * handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ContactServiceThirdClickListener implements View.OnClickListener {
    final ContactServiceActivity_ activity;

    ContactServiceThirdClickListener(ContactServiceActivity_ activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
