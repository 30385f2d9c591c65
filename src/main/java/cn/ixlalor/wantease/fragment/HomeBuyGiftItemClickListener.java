/*
 * Opens the goods detail screen for the tapped entry of HomeFragment's buyGifts.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

class HomeBuyGiftItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    HomeBuyGiftItemClickListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes buyGifts directly, so the rows must follow that list's order; the id is
        // converted with Integer.valueOf before it is sent.
        NewGoodsDetailActivity_.intent(this.owner.getActivity()).extra("goods_id",Integer.valueOf(this.owner.buyGifts.get(position).getGoods_id())).start();
    }
}
