/*
 * Shows a short toast with a fixed label when tapped. It reads nothing from the adapter or the
 * row.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class ShareClickListener implements View.OnClickListener {
    final CmsArticleAdapter adapter;

    ShareClickListener(CmsArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("分享");
    }
}
