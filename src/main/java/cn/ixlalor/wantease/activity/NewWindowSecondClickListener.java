/*
 * Click listener that forwards every click, with its view, to NewWindowActivity_.onClick, which
 * does the handling.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NewWindowSecondClickListener implements View.OnClickListener {
    final NewWindowActivity_ activity;

    NewWindowSecondClickListener(NewWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
