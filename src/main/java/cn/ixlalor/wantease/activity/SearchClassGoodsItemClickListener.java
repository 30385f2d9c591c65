/*
 * Opens goods details for a tapped row, using the row position to pick the entry from the
 * activity's buyGifts list.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.ixlalor.wantease.entity.BuyGiftL;

class SearchClassGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final SearchClassGoodsActivity activity;

	SearchClassGoodsItemClickListener(SearchClassGoodsActivity activity) {

		this.activity = activity;
	}

	/**
	 * The goods id string is parsed with Integer.valueOf, so a non-numeric id throws
	 * NumberFormatException.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 跳转到商品详情
		NewGoodsDetailActivity_.intent(activity).extra("goods_id", Integer.valueOf(((BuyGiftL) activity.buyGifts.get(position)).getGoods_id())).start();
	}

}
