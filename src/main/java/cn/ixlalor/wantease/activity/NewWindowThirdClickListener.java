/*
 * Click listener that sends each click on its view to NewWindowActivity_.onClick, leaving the
 * response to that method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NewWindowThirdClickListener implements View.OnClickListener {
    final NewWindowActivity_ activity;

    NewWindowThirdClickListener(NewWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
