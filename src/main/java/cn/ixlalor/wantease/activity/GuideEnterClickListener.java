/*
 * Leaves the guide screen. It records in user preferences that the guide has been shown, opens the
 * main screen, then finishes the guide activity so it leaves the back stack.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class GuideEnterClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.setGuideShown(activity, true);
        MainActivity_.intent(activity).start();
        activity.finish();
    }
}
