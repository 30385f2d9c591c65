/*
 * Opens the goods detail screen for a tapped favorite, sending its goods id as an integer.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

//点击事件，传递值
class GoodsCollectionItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCollectionActivity activity;

    GoodsCollectionItemClickListener(GoodsCollectionActivity host) {
        activity = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is one more than the index in favGoodsList; for example, position 1 reads
        // favorite 0.
        NewGoodsDetailActivity_.intent(activity).
                extra("goods_id", Integer.valueOf(activity.favGoodsList.get(position - 1).getGoods_id())).
                start();
    }
}
