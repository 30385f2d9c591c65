/*
 * Opens the goods detail screen for a designer goods picture. It passes the picture's goods id,
 * converted to an Integer, as the goods_id extra and starts from the DesignerGoodsAdapter's
 * activity.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.DsnGoodsPic;

class GoodsPicClickListener implements View.OnClickListener {
    final DesignerGoodsAdapter adapter;
    final DsnGoodsPic goodsPic;

    GoodsPicClickListener(DesignerGoodsAdapter adapter, DsnGoodsPic goodsPic) {
        this.adapter = adapter;
        this.goodsPic = goodsPic;
    }

    @Override
    public void onClick(View v) {
        NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(goodsPic.getGoods_id())).start();
    }
}
