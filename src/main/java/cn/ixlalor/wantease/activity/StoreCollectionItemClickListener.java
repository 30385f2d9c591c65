/*
 * Passes the tapped row's position to StoreCollectionActivity_.onItemClick and ignores the view
 * and row id arguments.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class StoreCollectionItemClickListener implements AdapterView.OnItemClickListener {
	final StoreCollectionActivity_ activity;
	StoreCollectionItemClickListener(StoreCollectionActivity_ activity_) {
		activity = activity_;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		activity.onItemClick(i);
	}
}
