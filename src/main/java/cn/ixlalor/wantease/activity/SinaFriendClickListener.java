/*
 * Forwards each click on its view to SinaFriendActivity_.onBackClick, passing the clicked view.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SinaFriendClickListener implements View.OnClickListener {

    final SinaFriendActivity_ activity;

    SinaFriendClickListener(SinaFriendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick(v);
    }
}
