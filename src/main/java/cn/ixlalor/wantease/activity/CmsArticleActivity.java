/*
 * Shows a CMS article in a ProgressWebView, taking the title and page from the type and articleId
 * extras, and reports back to the caller through resultIntent with result code 1. afterViews sets
 * the WebView up for mobile layout with JavaScript on, exposes a JsShareBridge to page scripts as
 * sharelistner, and installs a CmsArticleWebViewClient. injectShareScript wires a page's share
 * element to that bridge. The on-screen back buttons and the system back key both return code 1,
 * but they mark the result with different boolean extras, isBack and isFinish.
 */
package cn.ixlalor.wantease.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.JsShareBridge;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 文章详情页面;
 */
@EActivity(R.layout.activity_cms_article)
public class CmsArticleActivity extends BaseActivity {

    @ViewById
    TextView titleView;
    @ViewById
    ProgressWebView webView;
    @ViewById
    RelativeLayout titleBar;
    @ViewById
    ImageButton carpenterBackButton;

    /**
     * Copy of the address loaded in afterViews; it stays null for a type outside 0 to 3.
     */
    String url;

    /**
     * Created in afterViews and filled by onClick or onBackPressed, so both of those depend on
     * afterViews having run.
     */
    private Intent resultIntent;

    @Extra
    String articleImage;
    @Extra
    int type; // 0-艺见 1-艺坊 2-艺生活
    @Extra
    String articleAbstract; // 文章摘要
    @Extra
    String storeId;
    @Extra
    String articleId;

    private OrderApi articleSource;

    private boolean isLoaded = false;

    private boolean isFinishing = false;

    boolean isBackEnabled = true;


    /**
     * JavaScript is enabled and the bridge added before any loadUrl call, so the first page can
     * reach sharelistner.
     */
    @SuppressLint("JavascriptInterface")
    @AfterViews
    void afterViews() {

        articleSource = new RemoteApiImpl();
        resultIntent = new Intent();
        webView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置字符集
        // 页面适应手机
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setSaveEnabled(true);

        settings.setJavaScriptEnabled(true); // js脚本
        // Page scripts reach JsShareBridge as window.sharelistner; injectShareScript calls its
        // webshare method with four strings.
        webView.addJavascriptInterface(new JsShareBridge(this),"sharelistner");

        webView.setWebViewClient(new CmsArticleWebViewClient(this));

        // Types 0, 1 and 2 load the same article page and differ only in title. Type 3 hides the
        // title bar, shows the separate back button and loads a template page that also carries
        // the current user's key, so getCurrentUser must return a user there. articleId must be
        // set, because String.replace rejects a null replacement. Any other type loads nothing.
        switch (type) {
            case 0:// 艺见
                TextViewUtils.setTextSafely(titleView, "艺见");
                webView.loadUrl("http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId));
                url="http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId);
                break;

            case 1:// 艺坊
                TextViewUtils.setTextSafely(titleView, "艺坊");
                webView.loadUrl("http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId));
                url="http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId);
                break;

            case 2:// 艺生活
                TextViewUtils.setTextSafely(titleView, "艺生活");
                webView.loadUrl("http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId));
                url="http://www.artshop.example/mobile1/index.php?act=cms_article&op=cms_article_show&article_id=[article_id]"
                        .replace("[article_id]", articleId);
                break;

            case 3:
                titleBar.setVisibility(View.GONE);
                carpenterBackButton.setVisibility(View.VISIBLE);
                webView.loadUrl("http://www.artshop.example/wap/tmpl/cms_article_show_1.html?article_id=[article_id]&key=[key]"
                        .replace("[article_id]", articleId).replace("[key]", getCurrentUser().getKey()));
                url="http://www.artshop.example/wap/tmpl/cms_article_show_1.html?article_id=[article_id]&key=[key]"
                        .replace("[article_id]", articleId).replace("[key]", getCurrentUser().getKey());
                break;
            default:
                break;
        }


    }

    /**
     * Runs a javascript: url that assigns a window.onload handler. The parenthesised assignment
     * evaluates to that function, which is then called at once, so the wiring runs immediately and
     * again on the next load event. The wiring finds the element with id share, reads its title1,
     * desc, imgurl and link attributes, and makes its click call sharelistner.webshare with them.
     */
    void injectShareScript(WebView webView) {

        // 从js中获取html元素，然后拿到自定义属性，调用分享回调
        String javaScript = "javascript:(" +
                "window.onload = function(){" +
                "var btn = document.getElementById('share');" +
                "var tit= btn.getAttribute('title1');" +
                "var desc= btn.getAttribute('desc');" +
                "var imgurl= btn.getAttribute('imgurl');" +
                "var link= btn.getAttribute('link');" +
                " " +
                "btn.onclick = function(){" +
                "window.sharelistner.webshare(tit,desc,imgurl,link);" +
                "}" +
                "}" +
                ")()";
        webView.loadUrl(javaScript);
    }

    @Click({R.id.ib_back, R.id.ib_carpenter_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_carpenter_back:
            case R.id.ib_back:
                // Both back buttons finish with result 1 and isBack set to true.
                resultIntent.putExtra("isBack",true);
                setResult(1,resultIntent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // System back reports isFinish instead of isBack, so the caller can tell the two exits
        // apart.
        resultIntent.putExtra("isFinish",true);
        setResult(1,resultIntent);
        super.onBackPressed();
    }
}
