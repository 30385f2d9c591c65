/*
 * Intercepts two pages in the help WebView by the path after /wap/. The feedback page closes the
 * activity. The login page opens relogin when the user is logged out and the customer service chat
 * when the user is logged in.
 */
package cn.ixlalor.wantease.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class CommonQuestionWebViewClient extends WebViewClient {
    final CommonQuestionActivity activity;


    CommonQuestionWebViewClient(CommonQuestionActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A url with no "/wap/" part loads normally.
        if (url.split("/wap/").length > 1 && url.split("/wap/")[1].equals("feedback/hezi.html")) {
            activity.finish();
        } else if (url.split("/wap/").length > 1 && url.split("/wap/")[1].equals("tmpl/member/login.html")) {
            if (!UserPrefs.isLoggedIn(activity)) {
                ReLoginActivity_.intent(activity).start();
            } else {
                ContactServiceActivity_.intent(activity).start();
            }
        } else {
            return super.shouldOverrideUrlLoading(view,url);
        }
        // Both intercepted cases return true, so the WebView does not load those pages.
        return true;
    }
}
