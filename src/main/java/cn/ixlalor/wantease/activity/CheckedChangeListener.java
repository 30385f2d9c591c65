/*
 * Moves the search pager to match the checked radio button: rb_goods selects page 0, and any other
 * button selects page 1.
 */
package cn.ixlalor.wantease.activity;

import android.widget.RadioGroup;

import cn.ixlalor.wantease.R;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final SearchMoreActivity activity;

	CheckedChangeListener(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.rb_goods) {
			activity.viewPager.setCurrentItem(0);
		} else {
			activity.viewPager.setCurrentItem(1);
			// Brand history is reloaded and the tab refreshed each time page 1 is chosen through
			// the buttons.
			activity.loadBrandHistory();
			activity.refreshCurrentTab();
		}
	}
}
