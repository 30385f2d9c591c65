package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener that forwards the clicked view to WindowDetailActivity_.onViewClick, the same
 * call the first and second listeners make.
 */
class WindowDetailThirdClickListener implements View.OnClickListener {
    final WindowDetailActivity_ activity;

    WindowDetailThirdClickListener(WindowDetailActivity_ windowDetailActivity_) {
        this.activity = windowDetailActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
