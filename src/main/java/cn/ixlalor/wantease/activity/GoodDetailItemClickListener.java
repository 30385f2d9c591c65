/*
 * Keeps one position, fixed when the listener is built, and on each click asks the host activity
 * to toggle the size spec at that position.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GoodDetailItemClickListener implements View.OnClickListener {
    final GoodDetailActivity activity;
    final int position;
    GoodDetailItemClickListener(GoodDetailActivity host, int flag) {
        activity = host;
        position = flag;
    }
    @Override public void onClick(View v) {
        activity.toggleSizeSpec(position);
    }
}
