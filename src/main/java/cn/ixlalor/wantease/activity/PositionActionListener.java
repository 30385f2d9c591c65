/*
 * Stores a fixed index when it is built and passes it to the activity's selectSizeSpec on each
 * click, so each index gets its own listener.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PositionActionListener implements View.OnClickListener {

    final NewGoodsDetailActivity activity;
    final int position;

    PositionActionListener(NewGoodsDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.selectSizeSpec(position);
    }
}
