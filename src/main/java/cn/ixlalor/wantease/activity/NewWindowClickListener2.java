/*
 * Click listener that hands each click to NewWindowActivity_.onClick, which decides what the
 * clicked view does.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class NewWindowClickListener2 implements View.OnClickListener {
    final NewWindowActivity_ activity;

    NewWindowClickListener2(NewWindowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
