/*
 * Click handler for a CartGoodsNewAdapter row picture. It opens NewGoodsDetailActivity_ with the
 * goods id as the Integer goods_id extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.CarGoods;

class CartGoodsNewDetailListener implements View.OnClickListener {
    final  CartGoodsNewAdapter adapter;
    final CarGoods goods;
    CartGoodsNewDetailListener(CartGoodsNewAdapter adapter, CarGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // A goods without an id does nothing on click instead of launching the screen.
        if(goods.getGoods_id() != null){
            NewGoodsDetailActivity_.intent(adapter.getContext()).extra("goods_id", Integer.valueOf(this.goods.getGoods_id())).start();
        }
    }
}
