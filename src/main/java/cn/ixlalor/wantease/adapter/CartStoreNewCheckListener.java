/*
 * Store checkbox click handler for CartStoreNewAdapter. It flips the store's chosen flag and
 * copies it onto each goods, posting one ChooseGoodsPrice event apiece. It then posts one
 * ChooseAll with the store index and refreshes the nested CartGoodsNewAdapter so the row
 * checkboxes redraw.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

 class CartStoreNewCheckListener implements View.OnClickListener {
    final CartStoreNewAdapter adapter;
    final CarStores stores;
    final int position;
    final CartGoodsNewAdapter goodsAdapter;

    CartStoreNewCheckListener(CartStoreNewAdapter adapter, CarStores stores, int position, CartGoodsNewAdapter goodsAdapter) {
        this.adapter = adapter;
        this.stores = stores;
        this.position = position;
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public void onClick(View v) {
        stores.setChoose(!stores.isChoose());
        // With two goods and a store going from unchosen to chosen, both goods become chosen, and
        // two ChooseGoodsPrice events precede ChooseAll.
        for (int i = 0; i < stores.getGoods().size(); i++) {
            stores.getGoods().get(i).setChoose(stores.isChoose());
            EventBus.getDefault().post(new Event.ChooseGoodsPrice(stores.getGoods().get(i), stores.getGoods().get(i).getCart_id()));
        }
        EventBus.getDefault().post(new Event.ChooseAll(position, stores.isChoose()));
        goodsAdapter.notifyDataSetChanged();
    }
}
