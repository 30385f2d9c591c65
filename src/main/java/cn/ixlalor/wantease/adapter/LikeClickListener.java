/*
 * Shows a short toast with the word 赞 when the like icon is tapped. No other state changes.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class LikeClickListener implements View.OnClickListener {
    private final MicroPersonalAdapter2 adapter;

    LikeClickListener(MicroPersonalAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("赞");
    }
}
