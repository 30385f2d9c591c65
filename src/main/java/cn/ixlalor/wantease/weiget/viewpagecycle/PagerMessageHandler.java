package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Timer handler of the cycle pagers. It holds the activity only weakly, so a message still queued
 * does not keep a closed screen alive.
 */
class PagerMessageHandler extends Handler {

    private final WeakReference<Context> contextRef;

    PagerMessageHandler(Context context) {
        // Only the context is held weakly; getContext gives null once it has been collected.
        this.contextRef = new WeakReference<Context>(context);
    }

    Context getContext() {
        return contextRef.get();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
