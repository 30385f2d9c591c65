/*
 * Click handler for a friend row's follow button: when the friend's stored follow state is "0" it
 * sends a follow request through concernFriend, handing over the holder's cancelView rather than
 * the clicked view, and otherwise it asks the adapter to show the unfollow confirmation dialog for
 * the clicked view.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.ConcernFriend;

class FollowClickListener
    implements View.OnClickListener
{
    final ConcernFriendAdapter2 adapter;
    final ConcernFriend friend;
    final int position;
    final ConcernFriendAdapter2.ViewHolder holder;

    FollowClickListener(ConcernFriendAdapter2 concernfriendadapter2, ConcernFriend concernfriend, int i, ConcernFriendAdapter2.ViewHolder viewholder)
    {
        adapter = concernfriendadapter2;
        friend = concernfriend;
        position = i;
        holder = viewholder;
    }

    @Override
    public void onClick(View view)
    {
        if ("0".equals(friend.getFriend_followstate()))
            adapter.concernFriend(position, holder.cancelView);
        else
            adapter.showCancelConcernDialog(position, view);
    }
}
