/*
 * Click listener that passes the clicked view to WindowDetailActivity_.onViewClick; the other two
 * WindowDetail click listeners do the same.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class WindowDetailFirstClickListener implements View.OnClickListener {
    final WindowDetailActivity_ activity;

    WindowDetailFirstClickListener(WindowDetailActivity_ windowDetailActivity_) {
        this.activity = windowDetailActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
