/*
 * Sends every click on its view to the shared onSexClick handler of EditSexActivity_ without
 * changing it.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditSexSecondClickListener implements View.OnClickListener {
    final EditSexActivity_ activity;

    EditSexSecondClickListener(EditSexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSexClick(v);
    }
}
