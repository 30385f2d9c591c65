/*
 * Opens the goods detail screen for a tapped item: it looks the item up in activity.goods by
 * adapter position and passes its goods_id, through Integer.valueOf, as the goods_id extra.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.Goods;

class DesignerStoreGoodsClickListener implements AdapterView.OnItemClickListener {

    final DesignerStoreDetailActivity activity;

    DesignerStoreGoodsClickListener(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewGoodsDetailActivity_.intent(activity).extra("goods_id", Integer.valueOf(((Goods)activity.goods.get(position)).getGoods_id())).start();
    }
}
