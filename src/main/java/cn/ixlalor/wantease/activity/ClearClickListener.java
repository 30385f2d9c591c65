/*
 * Click listener that forwards each click and its view to the search activity's onClick handler.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final SearchMoreActivity_ activity;

	ClearClickListener(SearchMoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
