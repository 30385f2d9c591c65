/*
 * When tapped, opens the store detail screen for the card's store, passing the store id as the
 * store_id extra and starting from the adapter's activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.StoreDetailActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class StoreClickListener2 implements View.OnClickListener {
    final StoreHomeAdapter2 adapter;
    final StoreHome storeHome;

    StoreClickListener2(StoreHomeAdapter2 adapter, StoreHome storeHome) {
        super();
        this.adapter = adapter;
        this.storeHome = storeHome;
    }

    @Override
    public void onClick(View v) {
        StoreDetailActivity_.intent(adapter.activity).extra("store_id", storeHome.getStore_id()).start();
    }
}
