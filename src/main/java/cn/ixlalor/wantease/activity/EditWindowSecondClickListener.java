/*
 * A second click source for EditWindowActivity_, routed to the same onClick handler, which tells
 * the two views apart.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditWindowSecondClickListener implements View.OnClickListener {
    final EditWindowActivity_ activity;

    EditWindowSecondClickListener(EditWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
