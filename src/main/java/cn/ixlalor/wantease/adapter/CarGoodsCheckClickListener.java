/*
 * Toggles the chosen flag of one cart item when its checkbox is clicked, then reports the group
 * index, row position and new flag to the adapter's OnCheckListener.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.CarGoods;

class CarGoodsCheckClickListener implements View.OnClickListener {
    final CarGoodsAdapter adapter;
    final CarGoods goods;
    final int position;

    CarGoodsCheckClickListener(CarGoodsAdapter adapter, CarGoods goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        goods.setChoose(!goods.isChoose());
        adapter.checkListener.onCheckChanged(adapter.selectedIndex, position, goods.isChoose());
    }
}
