package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Passes every click on to the generated activity's own onClick handler.
 */
class NewLoginSecondClickListener implements View.OnClickListener {
    final NewLoginActivity_ activity;

    NewLoginSecondClickListener(NewLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
