/*
 * Callback for one page request of the interview list. onStart clears interviewPageLoaded and
 * raises interviewRequestRunning, which ArtCircleInterviewScrollListener checks before calling
 * loadInterview. On code 200, onSuccess2 parses a CmsArticleResponse, appends the datas, records
 * the end through interviewNoMore or advances interviewPage, and binds the adapter. onFinish
 * completes the refresh view and lowers the running flag.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Pages the interview article list, appending into interviewArticles and advancing interviewPage.
 */
class ArtCircleInterviewHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleInterviewHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before the request so that a reply other than 200 does not bind the adapter.
        fragment.interviewPageLoaded = false;
        // interviewRequestRunning is held true during the request and cleared in onFinish.
        fragment.interviewRequestRunning = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.interviewPageLoaded = true;
                    // Appends, so pages accumulate; a caller wanting a fresh list must clear it
                    // first.
                    fragment.interviewArticles.addAll(response.getDatas());
                    if (!response.isHasmore()) {
                        fragment.interviewNoMore = true;
                    } else {
                        // Advances only when more pages exist, leaving interviewNoMore as the stop
                        // signal.
                        fragment.interviewPage++;
                    }
                } else if (response.getCode() == 400) {

                }
                // This check sits outside the code check, but only a 200 reply to this request can
                // have set the flag.
                if (fragment.interviewPageLoaded) {
                    fragment.bindInterviewAdapter();
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and kept inside onSuccess2, leaving the list as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Failures go to the shared error handler without touching interviewPage.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Stops the list refresh indicator on success and failure alike.
        fragment.workshopListView.onRefreshComplete();
        fragment.interviewRequestRunning = false;
    }
}
