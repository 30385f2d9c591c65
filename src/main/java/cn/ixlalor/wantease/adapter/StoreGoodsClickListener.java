/*
 * Opens goods detail for one of a store's goods thumbnails. StoreListAdapter sets the clicked
 * view's tag to an index into this store's search_list_goods. That entry's goods id is passed as
 * the "goods_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.entities.StoreList;

class StoreGoodsClickListener implements View.OnClickListener
	{
		final StoreList store;
		final StoreListAdapter adapter;

		StoreGoodsClickListener(StoreListAdapter sla, StoreList s)
		{
			adapter= sla;
			store= s;
		}

		@Override
		public void onClick(View v)
		{
			int position= (Integer)v.getTag();
			NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(store.getSearch_list_goods().get(position).getGoods_id())).start();
		}
	}
