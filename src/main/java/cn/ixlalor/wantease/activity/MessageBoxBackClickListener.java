/*
 * Hands every click and its view directly to MessageBoxActivity_'s onButtonClick, adding no logic
 * and holding no state of its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MessageBoxBackClickListener implements View.OnClickListener {

    final MessageBoxActivity_ activity;

    MessageBoxBackClickListener(MessageBoxActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
