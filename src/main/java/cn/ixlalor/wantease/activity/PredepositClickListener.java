/*
 * Delegates each click, passing the view, to MyAssetsActivity_'s handleClick without any handling
 * of its own.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class PredepositClickListener implements View.OnClickListener {

    final MyAssetsActivity_ activity;

    PredepositClickListener(MyAssetsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
