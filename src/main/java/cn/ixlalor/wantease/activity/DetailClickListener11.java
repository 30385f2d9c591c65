/*
 * Forwards each click unchanged to the generated detail activity's onClick; it holds only the
 * activity reference it needs.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class DetailClickListener11 implements View.OnClickListener {
    final NewGoodsDetailActivity_ activity;

    DetailClickListener11(NewGoodsDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
