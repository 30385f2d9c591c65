/*
 * Click listener whose only action is to show a fixed short toast message, whatever view was
 * clicked.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class ArtCircleMoreClickListener implements View.OnClickListener {
    final ArtCircleFragment fragment;

    ArtCircleMoreClickListener(ArtCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showShort("更多");
    }
}
