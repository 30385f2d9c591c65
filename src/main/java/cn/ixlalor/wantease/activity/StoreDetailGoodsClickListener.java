/*
 * Opens NewGoodsDetailActivity_ for the tapped goods row. It looks up goodsList at that position
 * and passes the row's goods_id, parsed to an Integer, as the goods_id extra.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class StoreDetailGoodsClickListener implements AdapterView.OnItemClickListener {
	final StoreDetailActivity activity;
	StoreDetailGoodsClickListener(StoreDetailActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
		NewGoodsDetailActivity_.intent(activity)
				.extra("goods_id", Integer.valueOf(activity.goodsList.get(pos).getGoods_id()))
				.start();
	}
}
