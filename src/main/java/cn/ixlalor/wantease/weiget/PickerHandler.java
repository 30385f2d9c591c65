package cn.ixlalor.wantease.weiget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws the number picker on the main thread after its scroll tasks moved the items from a
 * background thread (message 1).
 */
class PickerHandler extends Handler {
    final ScrollerNumberPicker picker;

    PickerHandler(ScrollerNumberPicker picker) {
        // The main looper makes invalidate run on the UI thread, whatever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message is ignored.
        if (msg.what == 1) {
            picker.invalidate();
        }
    }
}
