/*
 * Delegates clicks on its view to EditWindowActivity_.onClick, which decides what to do from the
 * view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditWindowClickListener implements View.OnClickListener {
    final EditWindowActivity_ activity;

    EditWindowClickListener(EditWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
