/*
 * Callback for the y-life request. onStart clears yLifeLoaded. On code 200, onSuccess2 parses a
 * CmsArticleResponse, appends its datas to yLifeArticles, and calls bindYLifeAdapter right away
 * instead of waiting for onFinish. onFinish completes scrollRefreshView whether or not the request
 * succeeded.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Fetches the y-life article set in one request; there is no paging state here.
 */
class ArtCircleYLifeHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleYLifeHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset for each request so that a later non-200 reply leaves the flag false.
        fragment.yLifeLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    // yLifeLoaded is set on every 200, so the check below always passes after a 200.
                    fragment.yLifeLoaded = true;
                    // Appends without clearing, so repeated loads duplicate entries unless cleared
                    // beforehand.
                    fragment.yLifeArticles.addAll(response.getDatas());
                    if (fragment.yLifeLoaded) {
                        fragment.bindYLifeAdapter();
                    }
                } else if (response.getCode() == 400) {

                }
            }
        } catch (Exception e) {
            // Parse failures are printed and swallowed; if they occur before the append,
            // yLifeArticles is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // A failed request only reports the error and binds nothing.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both this handler and the review picture handler stop the same scrollRefreshView.
        fragment.scrollRefreshView.onRefreshComplete();
    }
}
