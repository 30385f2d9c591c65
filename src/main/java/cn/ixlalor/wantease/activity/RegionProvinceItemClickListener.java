/*
 * List item listener that passes only the tapped row's position to the region activity's
 * onItemClicked; the view and row id are dropped.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class RegionProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final RegionProvinceActivity_ activity;

	RegionProvinceItemClickListener(RegionProvinceActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onItemClicked(position);
	}
}
