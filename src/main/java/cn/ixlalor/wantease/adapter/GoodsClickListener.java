/*
 * Opens the goods detail screen for the tapped item, passing its goods id as an integer extra
 * under "goods_id".
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.BuyGiftL;

class GoodsClickListener implements View.OnClickListener {

    final HotGoodsAdapter adapter;
    final BuyGiftL gift;

    GoodsClickListener(HotGoodsAdapter adapter, BuyGiftL gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        // Integer.valueOf throws NumberFormatException if the id string is not a decimal integer.
        NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(gift.getGoods_id())).start();
    }
}
