/*
 * Opens the goods detail screen for a tapped row in a store block's goods list: it looks the goods
 * up in that cart's goods_list by the tapped index and passes its id as goods_id.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.OrderStoreCart;

class StoreCartGoodsClickListener implements AdapterView.OnItemClickListener {
    final StoreCartAdapter adapter;
    final OrderStoreCart cart;

    StoreCartGoodsClickListener(StoreCartAdapter adapter, OrderStoreCart cart) {
        this.adapter = adapter;
        this.cart = cart;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NewGoodsDetailActivity_.intent(adapter.getContext())
                .extra("goods_id",cart.getGoods_list().get(i).getGoods_id()).start();
    }
}
