/*
 * Click listener that passes each click to OneMpfActivity_.onClick, so that method decides what
 * the view does.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class OneMpfClickListener implements View.OnClickListener {
    final OneMpfActivity_ activity;

    OneMpfClickListener(OneMpfActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
