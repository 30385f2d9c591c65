/*
 * Forwards each click on the view it is attached to straight to the activity's onSexClick handler,
 * passing the view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditSexClickListener implements View.OnClickListener {
    final EditSexActivity_ activity;

    EditSexClickListener(EditSexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSexClick(v);
    }
}
