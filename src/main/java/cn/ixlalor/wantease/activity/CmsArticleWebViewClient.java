/*
 * Controls link handling in the article WebView. No clicked link is loaded in place, and one store
 * page opens the native store screen with the activity's store id. The share script is injected
 * into the first page that finishes loading.
 */
package cn.ixlalor.wantease.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CmsArticleWebViewClient extends WebViewClient {

    final CmsArticleActivity activity;


    CmsArticleWebViewClient(CmsArticleActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The query string is dropped before the comparison, so store.html?id=5 is matched as
        // store.html.
        String[] urlParts = url.split("[?]");
        String urlStr = urlParts[0];
        if (urlStr.equals("http://www.shop-site.example/wap/tmpl/store.html")) {
            StoreDetailActivity_.intent(activity).extra("store_id", activity.storeId).start();
        }
        // Returning true for every url means the WebView never follows a clicked link itself.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The flag is cleared before the script is injected, so later page loads do not inject it
        // again.
        if (activity.isBackEnabled) {
            //第一次打开文章
            activity.isBackEnabled = false;
            activity.injectShareScript(view);
        }
    }

}
