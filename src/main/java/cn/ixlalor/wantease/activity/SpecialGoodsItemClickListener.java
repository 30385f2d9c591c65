/*
 * Opens NewGoodsDetailActivity_ for the tapped goods, passing its goods_id converted to an
 * Integer. The position indexes activity.goods.getItem(), and a goods_id that is not a decimal
 * integer makes Integer.valueOf throw NumberFormatException.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.SpecialGoodsItem;

class SpecialGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final SpecialDetailActivity activity;

    SpecialGoodsItemClickListener(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewGoodsDetailActivity_.intent(activity)
                .extra("goods_id", Integer.valueOf(((SpecialGoodsItem) activity.goods.getItem().get(position)).getGoods_id())).start();
    }
}
