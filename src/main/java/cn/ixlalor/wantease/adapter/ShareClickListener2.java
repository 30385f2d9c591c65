/*
 * When tapped, shows a short toast with the share text and starts no other action.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class ShareClickListener2 implements View.OnClickListener {
    final StoreHomeAdapter2 adapter;

    ShareClickListener2(StoreHomeAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("分享");
    }
}
