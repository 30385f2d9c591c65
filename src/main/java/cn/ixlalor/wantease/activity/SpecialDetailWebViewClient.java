/*
 * Watches the detail WebView. When a page finishes loading it updates the activity's goods grid,
 * and when a load error is reported it shows the network error toast.
 */
package cn.ixlalor.wantease.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class SpecialDetailWebViewClient extends WebViewClient {

    final SpecialDetailActivity activity;

    SpecialDetailWebViewClient(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        activity.updateGoodsGrid();

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        ToastUtils.showShort(activity.getString(R.string.text_network_excetion));
    }
}
