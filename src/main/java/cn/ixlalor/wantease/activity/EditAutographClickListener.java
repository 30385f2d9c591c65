/*
 * Hands each click, with its view, to EditAutograpActivity_.onClick, so the activity's single
 * click handler serves this view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class EditAutographClickListener implements View.OnClickListener {

    final EditAutograpActivity_ activity;

    EditAutographClickListener(EditAutograpActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
