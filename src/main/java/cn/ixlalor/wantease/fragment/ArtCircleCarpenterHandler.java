/*
 * Callback for one page request of the carpenter article list. onStart clears carpenterPageLoaded
 * and raises carpenterRequestRunning. onSuccess2 parses a CmsArticleResponse, appends its datas to
 * carpenterArticles, sets carpenterNoMore or advances carpenterPage according to hasmore, and
 * rebinds the adapter. onFinish stops the pull-to-refresh view on carpenterListView and lowers the
 * running flag. All the state lives on the fragment, so the handler itself keeps nothing between
 * calls.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Pages the carpenter article list, guarded by carpenterRequestRunning against overlapping loads.
 */
class ArtCircleCarpenterHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleCarpenterHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared first so that only a 200 reply to this request makes onSuccess2 rebind the
        // adapter.
        fragment.carpenterPageLoaded = false;
        // carpenterRequestRunning is true only while the request runs;
        // ArtCircleCarpenterScrollListener skips loading while it is set.
        fragment.carpenterRequestRunning = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.carpenterPageLoaded = true;
                    fragment.carpenterArticles.addAll(response.getDatas());
                    if (!response.isHasmore()) {
                        fragment.carpenterNoMore = true;
                    } else {
                        // The page only advances while the server reports more, so the end is
                        // never re-requested.
                        fragment.carpenterPage++;
                    }
                } else if (response.getCode() == 400) {

                }
                if (fragment.carpenterPageLoaded) {
                    fragment.bindCarpenterAdapter();
                }
            }
        } catch (Exception e) {
            // A parse error or a missing field is only printed and does not leave onSuccess2, so
            // the list keeps what it had.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Failures go to the shared error handler, and carpenterPageLoaded stays false.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.carpenterListView.onRefreshComplete();
        // Cleared last, after the refresh view stops, so the next scroll-triggered load can begin.
        fragment.carpenterRequestRunning = false;
    }
}
