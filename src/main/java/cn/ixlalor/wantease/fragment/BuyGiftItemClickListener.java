/*
 * Opens the goods detail screen for the tapped gift in DiscoverFragment's buyGiftList and passes
 * its goods id.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

/**
 * BuyGiftItemClickListener
 *
 *
 */
class BuyGiftItemClickListener implements AdapterView.OnItemClickListener {
    final DiscoverFragment owner;

    BuyGiftItemClickListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // position indexes buyGiftList directly, so the grid rows must follow that list's order;
       // the id is converted with Integer.valueOf before it is sent.
       NewGoodsDetailActivity_.intent(this.owner.getActivity()).extra("goods_id",Integer.valueOf(this.owner.buyGiftList.get(position).getGoods_id())).start();
    }
}
