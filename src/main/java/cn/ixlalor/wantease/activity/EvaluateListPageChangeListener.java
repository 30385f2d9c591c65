/*
 * Keeps the evaluation activity's current tab and tab colours in step with ViewPager swipes. Only
 * page selection is handled, and the two scroll callbacks are left empty.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;

class EvaluateListPageChangeListener implements ViewPager.OnPageChangeListener {
    final EvaluateListActivity activity;

    EvaluateListPageChangeListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress is ignored; tab colours change only once a page is selected.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before updateTabColors so the tab colours follow the new position.
        activity.currentTab = position;
        activity.updateTabColors(position);
    }
}
