/*
 * Relays every click, together with the clicked view, to EditAutograpActivity_.onClick; the
 * listener keeps no state of its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditAutographClickListener2 implements View.OnClickListener {

    final EditAutograpActivity_ activity;

    EditAutographClickListener2(EditAutograpActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
