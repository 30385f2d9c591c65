/*
 * Callback for the review picture request. onStart clears reviewPicsLoaded. On code 200,
 * onSuccess2 parses a CmsArticleResponse, appends its datas to reviewPics and calls
 * bindReviewPics. onFinish completes scrollRefreshView. Nothing is cleared here, so each
 * successful reply adds to what reviewPics already holds.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Loads review pictures into reviewPics and rebinds them; no paging is tracked.
 */
class ArtCircleReviewPicHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleReviewPicHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset so a failed or non-200 response does not rebind stale data.
        fragment.reviewPicsLoaded = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.reviewPicsLoaded = true;
                    fragment.reviewPics.addAll(response.getDatas());
                } else if (response.getCode() == 400) {

                }
            }
            // Lies outside the datas null check, but the flag stays false whenever datas was null.
            if (fragment.reviewPicsLoaded) {
                fragment.bindReviewPics();
            }
        } catch (Exception e) {
            // JSON or field errors are printed and kept inside onSuccess2; if they occur before
            // the flag is set, no rebind happens.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // Failures go to the shared error handler; the flag stays false, so no rebind happens.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Shares scrollRefreshView with the yLife handler; whichever finishes first stops the
        // indicator.
        fragment.scrollRefreshView.onRefreshComplete();
    }
}
