/*
 * Store checkbox click handler for CartStoreAdapter that applies the store's new chosen state to
 * all its goods. It posts one ChooseGoodsPrice event per goods, then a single ChooseAll for the
 * store. It then redraws the nested goods list so each row checkbox follows.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;

import de.greenrobot.event.EventBus;

class CartStoreCheckListener implements View.OnClickListener {
    final CartStoreAdapter adapter;
    final CarStores stores;
    final int position;
    final CarGoodsAdapter goodsAdapter;

    CartStoreCheckListener(CartStoreAdapter adapter, CarStores stores, int position, CarGoodsAdapter goodsAdapter) {
        this.adapter = adapter;
        this.stores = stores;
        this.position = position;
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public void onClick(View v) {
        // The store flag is flipped first so every goods copies the new value. A store with no
        // goods posts only ChooseAll.
        stores.setChoose(!stores.isChoose());
        for (int i = 0; i < stores.getGoods().size(); i++) {
            stores.getGoods().get(i).setChoose(stores.isChoose());
            EventBus.getDefault().post(new Event.ChooseGoodsPrice(stores.getGoods().get(i), stores.getGoods().get(i).getCart_id()));
        }
        EventBus.getDefault().post(new Event.ChooseAll(position, stores.isChoose()));
        goodsAdapter.notifyDataSetChanged();
    }
}
