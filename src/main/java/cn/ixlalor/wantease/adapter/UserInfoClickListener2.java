/*
 * Click handler for a contact row that opens the user info screen from the adapter's activity,
 * passing the captured FriendShip's member_id as the "member_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.FriendShip;

class UserInfoClickListener2 implements View.OnClickListener {

    final ContactInviteAdapter friendListAdapter;
    final FriendShip friendShip;

    UserInfoClickListener2(ContactInviteAdapter friendListAdapter, FriendShip friendShip) {
        this.friendListAdapter = friendListAdapter;
        this.friendShip = friendShip;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity_.intent(this.friendListAdapter.activity).extra("member_id", friendShip.getMember_id()).start();
    }
}
