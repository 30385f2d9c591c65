package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Passes every click on to the generated activity's own onClick handler.
 */
class NewLoginThirdClickListener implements View.OnClickListener {
    final NewLoginActivity_ activity;

    NewLoginThirdClickListener(NewLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
