/*
 * Forwards every click to onClick on the OneMpfActivity_ it holds, so each view registered with it
 * reaches one handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener class for buttons.
 */
class OneMpfActivityClickListener implements View.OnClickListener {

    private final OneMpfActivity_ activity;

    OneMpfActivityClickListener(OneMpfActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
