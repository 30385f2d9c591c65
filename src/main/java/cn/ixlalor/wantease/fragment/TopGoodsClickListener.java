/*
 * Starts the goods detail screen for a tapped cell of the happy-send goods grid.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

/**
 * Opens the goods detail of the tapped grid cell; the position indexes topList.
 */
class TopGoodsClickListener implements AdapterView.OnItemClickListener {

    final NewHappySendFragment fragment;

    TopGoodsClickListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must index topList as the grid was built from it; Integer.valueOf turns the
        // goods id into the Integer sent as the goods_id extra.
        NewGoodsDetailActivity_.intent(fragment.getActivity())
                .extra("goods_id", Integer.valueOf(fragment.topList.get(position).getGoods_id()))
                .start();
    }
}
