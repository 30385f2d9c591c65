/*
 * Handles taps on one item's like icon and does nothing in selection mode. Otherwise it calls
 * likeItem when is_like is 0 and unlikeItem for any other value, passing the holder's like count
 * and icon. Each call is skipped while the adapter's matching in-progress flag is set, so repeated
 * taps send no second request.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.entities.GoodsList;

class LikeClickListener3 implements View.OnClickListener {
    final InspectionListAdapter.ViewHolder holder;
    final InspectionListAdapter owner;
    final GoodsList goods;

    LikeClickListener3(InspectionListAdapter owner, GoodsList object, InspectionListAdapter.ViewHolder viewHolder) {
        this.owner = owner;
        this.goods = object;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.selectionMode) {
            if (this.goods.getIs_like() == 0) {
                if (!this.owner.likeInProgress) {
                    this.owner.likeItem(view, this.holder.likeCount, this.holder.likeIcon);
                }
            } else if (!this.owner.unlikeInProgress) {
                this.owner.unlikeItem(view, this.holder.likeCount, this.holder.likeIcon);
            }
        }

    }
}
