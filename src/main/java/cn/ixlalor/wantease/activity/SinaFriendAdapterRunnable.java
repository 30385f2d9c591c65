package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.adapter.ContactInviteAdapter;
import cn.ixlalor.wantease.adapter.SinaFriendAdapter;

/**
 * Rebuilds both friend list adapters on the UI thread.
 */
class SinaFriendAdapterRunnable implements Runnable {

    final SinaFriendShipHandler handler;

    SinaFriendAdapterRunnable(SinaFriendShipHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {

        if (handler.activity.friendshipsLoaded) {
            // The members among the Sina friends leave the other friends list.
            handler.activity.removeExistingFriends();
        }
        // Both are always rebuilt, so with no friendships loaded the members list is empty.
        ContactInviteAdapter adapter = new ContactInviteAdapter(handler.activity, handler.activity.friendShips, handler.activity.memberId);
        handler.activity.friendListView.setAdapter(adapter);

        SinaFriendAdapter adapter2 = new SinaFriendAdapter(handler.activity, handler.activity.umFriends, handler.activity.memberId);
        handler.activity.otherFriendListView.setAdapter(adapter2);
    }
}
