/*
 * Flips the store's check flag and asks the adapter to rebind just that row. On rebind,
 * bindContent shows the share panel when the flag is set and makes it invisible when it is not.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.entity.StoreHome;

class StoreCheckClickListener2 implements View.OnClickListener {

    final StoreHomeAdapter2 adapter;
    final StoreHome storeHome;
    final int position;

    StoreCheckClickListener2(StoreHomeAdapter2 adapter, StoreHome storeHome, int position) {
        super();
        this.adapter = adapter;
        this.storeHome = storeHome;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        storeHome.setCheck(!storeHome.isCheck());
        // The position comes from the last bind; only that row is redrawn.
        adapter.notifyItemChanged(position);
    }
}
