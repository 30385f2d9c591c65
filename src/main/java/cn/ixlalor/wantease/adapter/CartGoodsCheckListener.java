/*
 * Checkbox click handler for a CartGoodsNewAdapter row: it flips the goods' chosen flag, then
 * reports the store index, the row index and the new state to the adapter's change listener.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;

class CartGoodsCheckListener implements View.OnClickListener {
    final CartGoodsNewAdapter adapter;
    final CarGoods goods;
    final int position;

    CartGoodsCheckListener(CartGoodsNewAdapter adapter, CarGoods goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the callback, so onChooseChanged receives the new state;
        // unchosen becomes chosen.
        goods.setChoose(!goods.isChoose());
        adapter.listener.onChooseChanged(adapter.storePosition, position, goods.isChoose());
    }
}
