/*
 * Click listener that forwards every click, with its view, to the class goods activity's
 * onViewClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SearchClassGoodsClickListener implements View.OnClickListener {
	final SearchClassGoodsActivity_ activity;

	SearchClassGoodsClickListener(SearchClassGoodsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
