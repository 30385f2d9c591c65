/*
 * Forwards clicks to the generated guide activity's onGetIntoClick, passing the clicked view
 * through unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final NewGuideActivity_ activity;

    GuideClickListener(NewGuideActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGetIntoClick(v);
    }
}
