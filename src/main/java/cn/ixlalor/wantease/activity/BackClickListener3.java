/*
 * Click listener that passes each click and its view straight on to the activity's onClick method.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	final SearchMoreActivity_ activity;

	BackClickListener3(SearchMoreActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
