/*
 * Passes any click on its view unchanged to EditSexActivity_.onSexClick, so every sex option
 * shares one handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditSexFourthClickListener implements View.OnClickListener {
    final EditSexActivity_ activity;

    EditSexFourthClickListener(EditSexActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSexClick(v);
    }
}
