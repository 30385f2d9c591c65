/*
 * Starts NewGoodsDetailActivity_ for a tapped carousel item, passing the item's goods_id as an
 * Integer extra. Example: with 3 top items, position 7 maps to index 7 % 3 = 1.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;

/**
 * Opens the goods detail of the tapped carousel item.
 */
class CarouselClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies the activity context and the topItems list that the position is mapped into.
     */
    final NewHappySendFragment fragment;

    CarouselClickListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The carousel loops, so the position is mapped back onto topItems.
        NewGoodsDetailActivity_.intent(fragment.getActivity())
                .extra("goods_id", Integer.valueOf(fragment.topItems.get(position % fragment.topItems.size()).getGoods_id()))
                .start();
    }
}
