package cn.ixlalor.wantease.fragment;

import android.widget.PopupWindow;

/**
 * Closing the recipient popup without a choice keeps the earlier recipient; a choice is taken
 * when the friend is tapped.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final NewHappySendFragment fragment;

    PopupDismissListener(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
