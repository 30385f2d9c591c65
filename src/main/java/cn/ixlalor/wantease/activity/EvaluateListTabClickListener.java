/*
 * Maps a click on one of the three evaluation tab labels to a tab index (good 0, centre 1, bad 2),
 * stores it in the activity's currentTab and then calls selectCurrentTab. Clicks on any other view
 * id are ignored.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;

class EvaluateListTabClickListener implements View.OnClickListener {
    final EvaluateListActivity activity;

    EvaluateListTabClickListener(EvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_eva:
                activity.currentTab = 0;
                activity.selectCurrentTab();
                break;
            case R.id.tv_center_eva:
                activity.currentTab = 1;
                activity.selectCurrentTab();
                break;
            case R.id.tv_bad_eva:
                activity.currentTab = 2;
                activity.selectCurrentTab();
                break;
            default:
                break;
        }
    }
}
