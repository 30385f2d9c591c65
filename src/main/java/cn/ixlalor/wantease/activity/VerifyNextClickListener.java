/*
 * Hands every click, with the clicked view, to MessageVerifyActivity_'s handleClick and does
 * nothing else itself.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class VerifyNextClickListener implements View.OnClickListener {

    final MessageVerifyActivity_ activity;

    VerifyNextClickListener(MessageVerifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
