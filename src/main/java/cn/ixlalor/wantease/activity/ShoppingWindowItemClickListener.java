/*
 * Opens GoodsClassActivity_ for the tapped grid cell, passing that class's gc_id and gc_name as
 * extras. The position indexes activity.goodsClasses directly, so the grid's items must follow the
 * same order as that list.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.GoodsClassL;

class ShoppingWindowItemClickListener implements AdapterView.OnItemClickListener {

    final ShoppingWindowActivity activity;

    ShoppingWindowItemClickListener(ShoppingWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsClassActivity_.intent(activity)
                .extra("gc_id", ((GoodsClassL) activity.goodsClasses.get(position)).getGc_id())
                .extra("gc_name", ((GoodsClassL) activity.goodsClasses.get(position)).getGc_name())
                .start();
    }
}
