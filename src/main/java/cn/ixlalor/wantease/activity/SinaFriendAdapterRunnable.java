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
            // Called before the adapter is built from friendShips, so that list is prepared first.
            handler.activity.removeExistingFriends();
            ContactInviteAdapter adapter = new ContactInviteAdapter(handler.activity, handler.activity.friendShips, handler.activity.memberId);
            handler.activity.friendListView.setAdapter(adapter);
        }

        // Always rebuilt, even when no friendships loaded.
        SinaFriendAdapter adapter2 = new SinaFriendAdapter(handler.activity, handler.activity.umFriends, handler.activity.memberId);
        handler.activity.otherFriendListView.setAdapter(adapter2);
    }
}
