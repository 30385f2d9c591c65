/*
 * Passes each click, with its view, to MessageBoxActivity_'s onButtonClick; the listener itself
 * only stores that activity.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class MessageSendClickListener implements View.OnClickListener {

    final MessageBoxActivity_ activity;

    MessageSendClickListener(MessageBoxActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
