/*
 * Holds one fixed index and hands it to the activity's selectColorSpec on every click, with one
 * listener for each index.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final NewGoodsDetailActivity activity;
    final int position;

    PositionClickListener(NewGoodsDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.selectColorSpec(position);
    }
}
