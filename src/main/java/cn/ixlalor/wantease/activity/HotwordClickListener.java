/*
 * Opens a search for a tapped hot word, reading the keyword from the view's text at click time.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

class HotwordClickListener implements View.OnClickListener {
	final SearchMoreActivity activity;
	final TextView keywordView;

	HotwordClickListener(SearchMoreActivity activity, TextView keywordView) {
		this.activity = activity;
		this.keywordView = keywordView;
	}

	@Override
	public void onClick(View v) {
		// Tab 0 searches goods; any other tab opens the brand list with type 1 and the same
		// keyword.
		if (activity.currentTab == 0) {
			SearchGoodsActivity_.intent(activity).extra("keyword", keywordView.getText().toString()).start();
		} else {
			DesignerBrandActivity_.intent(activity).extra("type", 1).extra("keyword", keywordView.getText().toString()).start();
		}
	}
}
