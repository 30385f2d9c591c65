/*
 * Opens the goods detail screen for a tapped product in HomeFragment's productHomes.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

class HomeProductItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    HomeProductItemClickListener(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position is taken modulo productHomes.size(), so a view with more rows than items
        // wraps around; e.g. with 3 products, position 4 opens entry 1.
        NewGoodsDetailActivity_.intent(this.owner.getActivity()).extra("goods_id",Integer.valueOf(this.owner.productHomes.get(position%this.owner.productHomes.size()).getGoods_id())).start();
    }
}
