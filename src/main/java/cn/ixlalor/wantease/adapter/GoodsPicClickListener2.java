/*
 * Opens NewGoodsDetailActivity_ for the goods picture a cell was bound with, passing its goods id
 * as an Integer in the "goods_id" extra.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.entity.DsnGoodsPic;

class GoodsPicClickListener2 implements View.OnClickListener
	{
		final DsnGoodsPic pic;
		final GoodsPicAdapter2 adapter;

		GoodsPicClickListener2(GoodsPicAdapter2 gpa, DsnGoodsPic p)
		{
			adapter= gpa;
			pic= p;
		}

		@Override
		public void onClick(View v)
		{
			NewGoodsDetailActivity_.intent(adapter.activity).extra("goods_id", Integer.valueOf(pic.getGoods_id())).start();
		}
	}
