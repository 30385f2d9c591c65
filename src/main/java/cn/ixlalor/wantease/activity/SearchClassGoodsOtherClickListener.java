/*
 * Second click listener for the class goods screen, forwarding each click and its view to
 * onViewClick.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SearchClassGoodsOtherClickListener implements View.OnClickListener {
	final SearchClassGoodsActivity_ activity;

	SearchClassGoodsOtherClickListener(SearchClassGoodsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onViewClick(view);
	}
}
