/*
 * Opens the goods detail screen for the tapped grid item, passing its goods id, parsed to an
 * integer, as goods_id.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

// 条目点击监听
class GoodsClassItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsClassActivity activity;

    GoodsClassItemClickListener(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes gridGoods directly, with no offset for header rows.
        NewGoodsDetailActivity_.intent(activity).
                extra("goods_id", Integer.valueOf(activity.gridGoods.get(position).getGoods_id())).
                start();
    }
}
