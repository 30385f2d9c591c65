/*
 * Passes each click, with its view, to the goods class activity's onClick, adding no logic of its
 * own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GoodsClassClickListener2 implements View.OnClickListener {
    final GoodsClassActivity_ activity;

    GoodsClassClickListener2(GoodsClassActivity_ host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
