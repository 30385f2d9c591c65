/*
 * Opens the designer store detail screen for the store it was built with, passing that store's id
 * as the "store_id" extra. The adapter supplies the Context used to start the screen.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.DesignerStoreDetailActivity_;
import cn.ixlalor.wantease.entity.NewCampedStore;

class StoreClickListener implements View.OnClickListener {
    final StoreAdapter adapter;
    final NewCampedStore store;

    StoreClickListener(StoreAdapter storeAdapter, NewCampedStore newCampedStore) {
        adapter = storeAdapter;
        store = newCampedStore;
    }

    @Override
    public void onClick(View v) {
        DesignerStoreDetailActivity_
                .intent(adapter.getContext())
                .extra("store_id",store.getStore_id())
                .start();
    }
}
