/*
 * Opens the new goods detail screen for the search result at the bound position, passing its goods
 * id, converted with Integer.valueOf, as the goods_id extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

class SearchGoodsClickListener implements View.OnClickListener {
    final SearchGoodsAdapter adapter;
    final int position;

    SearchGoodsClickListener(SearchGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NewGoodsDetailActivity_
                .intent(adapter.activity)
                .extra("goods_id", Integer.valueOf(adapter.goodsList.get(position).getGoods_id()))
                .start();
    }
}
