/*
 * Click listener that forwards every click, with its view, to NewPersonalCenterActivity_.onClick,
 * which decides the resulting action.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PersonalCenterSixthClickListener implements View.OnClickListener {
    final NewPersonalCenterActivity_ activity;

    PersonalCenterSixthClickListener(NewPersonalCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
