/*
 * Hands each click, with its view, to the collection activity's onClick, adding no logic of its
 * own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

//设置Activity中的onClick监听
class GoodsCollectionClickListener implements View.OnClickListener {
    final GoodsCollectionActivity_ activity;
    GoodsCollectionClickListener(GoodsCollectionActivity_ host){
        activity = host;
    }
    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
