/*
 * Click listener that forwards each clicked view to NewMoreLoginActivity_.onClick, leaving all
 * handling to that method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MoreLoginSecondClickListener implements View.OnClickListener {
    final NewMoreLoginActivity_ activity;

    MoreLoginSecondClickListener(NewMoreLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
