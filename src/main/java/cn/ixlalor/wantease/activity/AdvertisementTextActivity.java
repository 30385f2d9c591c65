/*
 * Shows a web page in a ProgressWebView and reports how the screen was left through a result
 * intent with code 1.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_adv_text)
public class AdvertisementTextActivity extends BaseActivity {

    @ViewById
    ProgressWebView webView;

    private Intent resultIntent;

    @AfterViews
    void afterViews() {
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = webView.getSettings();

        // Single-column layout, wide viewport and overview mode together fit the page to the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setSaveEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("http://www.mall.example/wap/tmpl/cms_article_show_1.html?article_id=");
        // The intent is created only once the views are set up, and both exit paths below write
        // into it.
        resultIntent = new Intent();
    }

    @Click(R.id.ib_back) void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The on-screen button sets isBack, while the system Back key sets isFinish in
                // onBackPressed; both use result code 1.
                resultIntent.putExtra("isBack", true);
                setResult(1, resultIntent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        resultIntent.putExtra("isFinish", true);
        this.setResult(1, resultIntent);
        super.onBackPressed();
    }
}
