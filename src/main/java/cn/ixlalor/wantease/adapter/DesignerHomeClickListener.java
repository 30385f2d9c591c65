/*
 * Click handler for a designer avatar that opens the store detail screen through the adapter's
 * context, passing the captured item's store_id as the "store_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.DesignerStoreDetailActivity_;
import cn.ixlalor.wantease.entity.DesignerHome;

class DesignerHomeClickListener implements View.OnClickListener {
    final DesignerHomeAdapter adapter;
    final DesignerHome home;

    DesignerHomeClickListener(DesignerHomeAdapter adapter, DesignerHome home) {
        this.adapter = adapter;
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        DesignerStoreDetailActivity_.intent(adapter.getContext()).extra("store_id", home.getStore_id()).start();
    }
}
