/*
 * Opens the user profile screen for a friend row, passing the friend's getFriend_tomid value as
 * the member_id extra and starting it from the adapter's activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.UserInfoActivity_;
import cn.ixlalor.wantease.entity.ConcernFriend;

class OpenUserInfoClickListener
    implements View.OnClickListener
{

    final ConcernFriendAdapter2 adapter;
    final ConcernFriend friend;

    OpenUserInfoClickListener(ConcernFriendAdapter2 concernfriendadapter2, ConcernFriend concernfriend)
    {
        adapter = concernfriendadapter2;
        friend = concernfriend;
    }

    @Override
    public void onClick(View view)
    {
        UserInfoActivity_.intent(adapter.activity).extra("member_id", friend.getFriend_tomid()).start();
    }
}
