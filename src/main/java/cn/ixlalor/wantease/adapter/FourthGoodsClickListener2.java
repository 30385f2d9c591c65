/*
 * Opens the goods detail screen for the fourth goods entry of a store card. It passes that entry's
 * id, converted to an Integer, as the goods_id extra and starts from the adapter's activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class FourthGoodsClickListener2 implements View.OnClickListener {


    final StoreHomeAdapter2 adapter;
    final StoreHome storeHome;


    FourthGoodsClickListener2(StoreHomeAdapter2 adapter, StoreHome storeHome) {
        this.adapter = adapter;
        this.storeHome = storeHome;
    }

    @Override
    public void onClick(View v) {

        // Index 3 is the fourth entry. If the goods list has fewer than four entries, get throws
        // IndexOutOfBoundsException.
        NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(storeHome.getSearch_list_goods().get(3).getGoods_id())).start();

    }
}
