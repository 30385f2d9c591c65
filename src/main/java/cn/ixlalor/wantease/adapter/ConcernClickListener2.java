/*
 * Decides what a tap on a recommended friend's follow icon does. State 0 starts a follow, state 1
 * starts an unfollow unless one is already running on the adapter, and any other state does
 * nothing.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.FriendShip;

class ConcernClickListener2 implements View.OnClickListener {
  final FriendRecommendAdapter adapter;
  final FriendShip friend;
  final int position;

  ConcernClickListener2(FriendRecommendAdapter adapter, FriendShip friend, int position) {
    this.adapter = adapter;
    this.friend = friend;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (friend.getState() == 0) {
      adapter.follow(position, v);
    } else if (friend.getState() == 1 && !adapter.cancelInProgress) {
      adapter.cancelConcern(position, v);
    }
  }
}
