/*
 * Passes every click on its views to onClick on the held PersonalCenterActivity_, along with the
 * clicked view itself.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener class for buttons.
 */
class PersonalCenterViewClickListener implements View.OnClickListener {

    private final PersonalCenterActivity_ activity;

    PersonalCenterViewClickListener(PersonalCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
