package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

/**
 * Opens goods detail for the tapped cover-flow item.
 */
class HomeGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final AhomeFragment fragment;

    HomeGoodsItemClickListener(AhomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The cover flow repeats its items, so wrap the position around the list size
        NewGoodsDetailActivity_.intent(this.fragment.context).extra("goods_id", Integer.valueOf(this.fragment.popularList.get(i % this.fragment.popularList.size()).getGoods_id())).start();
    }
}
