/*
 * A second click source for the name editor, routed to the same onClick handler as the back
 * listener.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NameCompleteClickListener implements View.OnClickListener {
    final EditNameActivity_ activity;

    NameCompleteClickListener(EditNameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
