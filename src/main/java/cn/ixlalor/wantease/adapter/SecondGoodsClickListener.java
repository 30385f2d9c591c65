/*
 * Opens the goods detail screen for the second goods entry (index 1) of the store's search list.
 * The id is converted with Integer.valueOf and passed as the goods_id extra. The list is read at
 * click time.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class SecondGoodsClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;

    SecondGoodsClickListener(StoreHomeAdapter adapter, StoreHome home) {
        this.adapter = adapter;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // bindData fills the second thumbnail only when the list has more than one entry.
        NewGoodsDetailActivity_.intent(adapter.getContext()).extra("goods_id",
                Integer.valueOf(home.getSearch_list_goods().get(1).getGoods_id())).start();
    }
}
