/*
 * Receives popup dismissals for MakeGreetingCardActivity but does nothing with them; the stored
 * activity is never read here.
 */
package cn.ixlalor.wantease.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MakeGreetingCardActivity activity;

    PopupDismissListener(MakeGreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
