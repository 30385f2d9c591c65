/*
 * Shows a fixed help page in a ProgressWebView that is set up for mobile layout, has JavaScript
 * enabled and uses a CommonQuestionWebViewClient. The back key first walks back through the web
 * view's history and closes the activity only when there is nothing left. The on-screen back
 * button closes it at once.
 */
package cn.ixlalor.wantease.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 常见问题;
 */
@EActivity(R.layout.activity_commonquestion)
public class CommonQuestionActivity extends BaseActivity {

    @ViewById
    ProgressWebView webView;

    @AfterViews
    void afterViews() {


        webView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置字符集
        // 页面适应手机
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setSaveEnabled(true);

        settings.setJavaScriptEnabled(true); // js脚本
        // 加载这个HTML页面
        webView.loadUrl("http://www.artshop.example/wap/feedback/bangzhu.html");
        webView.setWebViewClient(new CommonQuestionWebViewClient(this));

    }

    @Click({R.id.ib_back})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, after following two links, two back presses return to the help page and a
        // third finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听返回键
            finish();
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
