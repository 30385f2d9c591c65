/*
 * Handles taps on one item's follow icon and does nothing while the adapter is in selection mode.
 * Otherwise it follows when is_friend is 0 and unfollows for any other value, passing the holder's
 * fan count and avatar views along.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.entities.GoodsList;

class ConcernClickListener implements View.OnClickListener {
    final InspectionListAdapter.ViewHolder holder;
    final InspectionListAdapter owner;
    final GoodsList goods;

    ConcernClickListener(InspectionListAdapter owner, GoodsList object, InspectionListAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.goods = object;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.selectionMode) {
            if (this.goods.getIs_friend() == 0) {
                // followInProgress is true while a follow request runs, blocking duplicate follows.
                if (!this.owner.followInProgress) {
                    this.owner.followMember(view, this.holder.fansNum, this.holder.avatarViews);
                }
            } else if (!this.owner.unfollowInProgress) {
                this.owner.unfollowMember(view, this.holder.fansNum, this.holder.avatarViews);
            }
        }

    }
}
