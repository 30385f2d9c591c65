/*
 * Clears the saved brand search history on click: wipes the stored "history_brands" list and the
 * in-memory copy, then notifies the adapter, refits the list height and hides the clear button.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.utils.preferences.ListPreferences;

class ClearBrandsListener implements View.OnClickListener {
	final SearchMoreActivity activity;

	ClearBrandsListener(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ListPreferences.clearPrefs(activity, "history_brands");
		activity.historyBrands.clear();
		activity.brandHistoryAdapter.notifyDataSetChanged();
		activity.fitListHeight(activity.brandHistoryList);
		activity.clearBrandHistory.setVisibility(View.GONE);
	}
}
