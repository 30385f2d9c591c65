/*
 * Forwards each click on the views it is set on to the held FriendActivity_'s onClick, passing the
 * clicked view unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class FriendClickListener implements View.OnClickListener {
    final FriendActivity_ activity;

    FriendClickListener(FriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
