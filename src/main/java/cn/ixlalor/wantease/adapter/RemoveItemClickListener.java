/*
 * Hides a recommended friend by removing the entry at its bound position from the adapter's
 * friendList and refreshing the view.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    final FriendRecommendAdapter adapter;
    final int position;

    RemoveItemClickListener(FriendRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
            adapter.friendList.remove(position);
            adapter.notifyDataSetChanged();
    }
}
