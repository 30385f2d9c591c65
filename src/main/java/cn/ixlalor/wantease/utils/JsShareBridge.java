package cn.ixlalor.wantease.utils;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * 供网页调用的分享接口，在主线程打开分享页面
 */
public class JsShareBridge {

    Context context;
    private Handler handler = new Handler();

    public JsShareBridge(Context context) {
        this.context = context;
    }

    /**
     * Called on a WebView binder thread, so work is posted to the handler instead of starting the
     * activity here.
     */
    @JavascriptInterface
    public void webshare(String shareTitle, String shareDesc, String shareImage, String sharePath) {
        // Argument order differs from webshare(): description comes second and title last, matching
        // the task constructor.
        handler.post(new ShareLaunchTask(this, shareDesc, shareImage, sharePath, shareTitle));
    }
}
