/*
 * Runnable posted to the main thread by the web share bridge. It starts the share activity with
 * text, image, title and a URL built from the page path.
 */
package cn.ixlalor.wantease.utils;

import cn.ixlalor.wantease.activity.ShareActivity_;

class ShareLaunchTask implements Runnable {
    final String shareText;
    final String shareImage;
    final String shareUrlPath;
    final String shareTitle;
    final JsShareBridge bridge;

    ShareLaunchTask(JsShareBridge bridge, String shareText, String shareImage, String shareUrlPath, String shareTitle) {
        this.bridge = bridge;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.shareUrlPath = shareUrlPath;
        this.shareTitle = shareTitle;
    }

    @Override
    public void run() {
        // The url extra is a fixed host prefix followed by the path exactly as received.
        ShareActivity_.intent(bridge.context).extra("text", shareText).extra("image", shareImage).extra("url", "http://www.shop.example" + shareUrlPath).extra("title", shareTitle).start();
    }
}
