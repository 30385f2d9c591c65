/*
 * Forwards each click on its view to ShareActivity_.onClick, passing the clicked view through
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener{

    final ShareActivity_ activity;

    ShareCloseClickListener(ShareActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
