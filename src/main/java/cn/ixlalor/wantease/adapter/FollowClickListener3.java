/*
 * Click handler for a contact row's follow button that acts on the captured FriendShip's state.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.FriendShip;
import cn.ixlalor.wantease.utils.ToastUtils;

class FollowClickListener3 implements View.OnClickListener {
    final ContactInviteAdapter friendListAdapter;
    final FriendShip friendShip;
    final int position;


    FollowClickListener3(ContactInviteAdapter friendListAdapter, FriendShip friendShip, int position) {
        this.friendListAdapter = friendListAdapter;
        this.friendShip = friendShip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
                // State 0 asks the adapter to invite the friend and passes along the clicked view.
                // State 1 only shows the already-followed toast, and any other state does nothing.
                if (friendShip.getState() == 0) {

                    this.friendListAdapter.inviteFriend(this.position, v);
                } else if(friendShip.getState() == 1) {

                    ToastUtils.showShort(friendListAdapter.activity.getString(R.string.already_concern));
                }
    }
}
