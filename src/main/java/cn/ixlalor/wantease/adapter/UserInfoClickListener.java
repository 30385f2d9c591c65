/*
 * Opens the user info screen for the bound recommended friend, passing the friend's member id as
 * the member_id extra and using the adapter's activity as the starting context.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.FriendShip;

class UserInfoClickListener implements View.OnClickListener {
    final FriendRecommendAdapter adapter;
    final FriendShip friend;

    UserInfoClickListener(FriendRecommendAdapter adapter, FriendShip friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        UserInfoActivity_.intent(adapter.activity).extra("member_id", friend.getMember_id()).start();
    }
}
