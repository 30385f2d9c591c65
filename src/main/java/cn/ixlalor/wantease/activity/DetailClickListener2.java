/*
 * Forwards every click to the generated detail activity's onClick and holds no state beyond that
 * activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class DetailClickListener2 implements View.OnClickListener {
    final NewGoodsDetailActivity_ activity;

    DetailClickListener2(NewGoodsDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
