/*
 * Click handler for a goods tile that opens the goods detail screen. It passes the captured good's
 * goods_id, parsed to an Integer, as the "goods_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.SpecialGood;

class SpecialGoodsClickListener2 implements View.OnClickListener{
    final SpecialGoodsAdapter adapter;
    final SpecialGood good;

    SpecialGoodsClickListener2(SpecialGoodsAdapter adapter, SpecialGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        // A goods_id that is not a decimal integer makes Integer.valueOf throw when the tile is
        // clicked.
        NewGoodsDetailActivity_.intent(this.adapter.activity)
                .extra("goods_id", Integer.valueOf(this.good.getGoods_id()))
                .start();
    }
}
