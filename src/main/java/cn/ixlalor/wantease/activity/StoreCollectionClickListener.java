/*
 * Routes a click on its view to StoreCollectionActivity_.onBackClick, passing the clicked view
 * through unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class StoreCollectionClickListener implements View.OnClickListener {
	final StoreCollectionActivity_ activity;
	StoreCollectionClickListener(StoreCollectionActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onClick(View view) {
		activity.onBackClick(view);
	}
}
