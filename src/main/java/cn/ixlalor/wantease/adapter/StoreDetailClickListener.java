/*
 * Opens the store detail screen for the tapped store. The store id is passed as the store_id
 * extra, and the context comes from the adapter.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.StoreDetailActivity_;
import cn.ixlalor.wantease.entity.StoreHome;

class StoreDetailClickListener implements View.OnClickListener {
    final StoreHomeAdapter adapter;
    final StoreHome home;

    StoreDetailClickListener(StoreHomeAdapter adapter, StoreHome home) {
        this.adapter = adapter;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        StoreDetailActivity_.intent(adapter.getContext())
                .extra("store_id", home.getStore_id())
                .start();
    }

}
