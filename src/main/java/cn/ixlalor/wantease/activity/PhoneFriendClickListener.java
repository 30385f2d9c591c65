/*
 * Relays each click to onClick on the PhoneFriendActivity_ given at construction, together with
 * the view that was clicked.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener class for buttons.
 */
class PhoneFriendClickListener implements View.OnClickListener {

    private final PhoneFriendActivity_ activity;

    PhoneFriendClickListener(PhoneFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
