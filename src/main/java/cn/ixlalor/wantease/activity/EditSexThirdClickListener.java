/*
 * Another click source for the sex options; each click is delegated unchanged to the activity's
 * onSexClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditSexThirdClickListener implements View.OnClickListener {
    final EditSexActivity_ activity;

    EditSexThirdClickListener(EditSexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSexClick(v);
    }
}
