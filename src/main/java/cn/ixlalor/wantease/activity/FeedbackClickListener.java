/*
 * Hands each click on its view to FeedbackActivity_.onClickEvent, which branches on the view it
 * receives.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity_ activity;

    FeedbackClickListener(FeedbackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEvent(v);
    }
}
