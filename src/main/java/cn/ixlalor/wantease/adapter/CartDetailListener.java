/*
 * Click handler for a goods row of CarGoodsAdapter: it opens NewGoodsDetailActivity_ through its
 * generated intent builder, passing this goods' id as the goods_id extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.CarGoods;

class CartDetailListener implements View.OnClickListener {
    final CarGoodsAdapter adapter;
    final CarGoods goods;

    CartDetailListener(CarGoodsAdapter adapter, CarGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {

        // The adapter's context launches the screen, and Integer.valueOf turns the goods id into
        // the Integer extra.
        NewGoodsDetailActivity_.intent(adapter.getContext()).extra("goods_id", Integer.valueOf(this.goods.getGoods_id())).start();
    }

}
