/*
 * Hands each click and its view to AddFriendActivity_'s onButtonClick unchanged, so all handling
 * stays in that activity method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class AddFriendClickListener3 implements View.OnClickListener {

    final AddFriendActivity_ activity;

    AddFriendClickListener3(AddFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
