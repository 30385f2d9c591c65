/*
 * Handles a tap on a wish-list image. In select mode it flips the item's chosen flag, posts the
 * new state with the row position on the default EventBus, and repaints the holder's marker.
 * Otherwise it opens the goods detail screen for the item.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavGoodsCollect;

import de.greenrobot.event.EventBus;

class FavGoodsClickListener implements View.OnClickListener {
    private final FavGoodsAdapter2                   adapter;
    private final FavGoodsCollect               collect;
    private final int                        position;
    private final FavGoodsAdapter2.FavGoodsHolder holder;

    FavGoodsClickListener(FavGoodsAdapter2 adapter, FavGoodsCollect collect, int position, FavGoodsAdapter2.FavGoodsHolder holder) {
        this.adapter = adapter;
        this.collect = collect;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectMode) {
            // The flag is flipped before posting, so the event and the repainted icon both carry
            // the new value.
            collect.setChoose(!collect.isChoose());
            EventBus.getDefault().post(new Event.WishChoose(position, collect.isChoose()));
            if (collect.isChoose()) {
                holder.chooseIcon.setBackgroundResource(R.mipmap.icon_choose_do);
            } else {
                holder.chooseIcon.setBackgroundResource(R.mipmap.icon_choose_un);
            }
        } else {
            // The detail screen receives the goods id as an Integer extra under the key goods_id.
            NewGoodsDetailActivity_.intent(adapter.getContext()).extra("goods_id", Integer.valueOf(collect.getGoods_id())).start();
        }
    }
}
