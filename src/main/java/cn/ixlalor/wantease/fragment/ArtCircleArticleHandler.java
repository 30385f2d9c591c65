/*
 * Handles the reply to one article-page request for the art-circle fragment. The reply's articles
 * are appended to the fragment's list, the page counter advances or the end is marked, and the
 * adapter is rebound. onStart resets the success flag. onSuccess2 parses the reply and fills the
 * list. onFinish stops the pull-refresh spinner and clears the running flag on both success and
 * failure.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ArtCircleArticleHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleArticleHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first, so a failed, non-200 or unparsable reply leaves it false and
        // bindArticleAdapter is skipped.
        fragment.sayLoaded = false;
        // articleRequestRunning stays true for the whole request, which blocks the scroll listener
        // from starting another load.
        fragment.articleRequestRunning = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.sayLoaded = true;
                    fragment.articleList.addAll(response.getDatas());
                    // With hasmore false, the page stays put and noMoreArticles is set. Otherwise
                    // the page goes up by one, for example from 1 to 2.
                    if (!response.isHasmore()) {
                        fragment.noMoreArticles = true;
                    } else {
                        fragment.articlePage++;
                    }
                } else if (response.getCode() == 400) {

                }
                if (fragment.sayLoaded) {
                    fragment.bindArticleAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.saySeeListView.onRefreshComplete();
        fragment.articleRequestRunning = false;
    }
}
