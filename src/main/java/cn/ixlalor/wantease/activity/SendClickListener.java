/*
 * Click listener that passes the clicked view to WYSendActivity_.onBackClicked.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final WYSendActivity_ activity;

    SendClickListener(WYSendActivity_ wySendActivity) {
        this.activity = wySendActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
