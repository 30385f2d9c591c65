/*
 * Click listener that hands each click, with the clicked view, to the search activity's
 * onViewClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	final SearchGoodsActivity_ activity;

	BackClickListener2(SearchGoodsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
