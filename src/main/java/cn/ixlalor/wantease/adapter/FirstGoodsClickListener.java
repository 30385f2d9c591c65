/*
 * Opens the goods detail screen for the first goods entry (index 0) of the store's search list.
 * The id is converted with Integer.valueOf and passed as the goods_id extra. The list is read at
 * click time.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class FirstGoodsClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;

    FirstGoodsClickListener(StoreHomeAdapter adapter, StoreHome home) {
        this.adapter = adapter;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // bindData fills this thumbnail only when the goods list is not empty.
        NewGoodsDetailActivity_.intent(adapter.getContext()).extra("goods_id",
                Integer.valueOf(home.getSearch_list_goods().get(0).getGoods_id())).start();
    }
}
