/*
 * Passes each click, with its view, to the host activity's onClick, so the handling stays in that
 * one method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GoodDetailViewClickListener3 implements View.OnClickListener {
    final GoodDetailActivity_ activity;
    GoodDetailViewClickListener3(GoodDetailActivity_ host){
        activity = host;
    }
    @Override public void onClick(View v) {
        activity.onClick(v);
    }
}
