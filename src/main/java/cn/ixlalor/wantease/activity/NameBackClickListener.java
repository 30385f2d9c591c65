/*
 * Sends clicks on its view to EditNameActivity_.onClick, where the view decides between back and
 * other actions.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NameBackClickListener implements View.OnClickListener {
    final EditNameActivity_ activity;

    NameBackClickListener(EditNameActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
