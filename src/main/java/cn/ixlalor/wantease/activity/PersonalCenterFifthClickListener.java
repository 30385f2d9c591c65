/*
 * Click listener that routes every click on its view to NewPersonalCenterActivity_.onClick, which
 * performs whatever action that view needs.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PersonalCenterFifthClickListener implements View.OnClickListener {
    final NewPersonalCenterActivity_ activity;

    PersonalCenterFifthClickListener(NewPersonalCenterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
