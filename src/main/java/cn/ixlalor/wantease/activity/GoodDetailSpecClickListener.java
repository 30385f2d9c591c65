/*
 * Keeps one position, fixed when the listener is built, and on each click asks the host activity
 * to toggle the color spec at that position.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GoodDetailSpecClickListener implements View.OnClickListener{
    final GoodDetailActivity activity;
    final int position;
    GoodDetailSpecClickListener(GoodDetailActivity host, int pos) {
        activity = host;
        position = pos;
    }

    @Override public void onClick(View v) {
        activity.toggleColorSpec(position);
    }
}
