package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsArticleResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Pages the carpenter article list, guarded by sayRefreshing against overlapping loads.
 */
class ArtCircleMoreArticleHandler extends ApiCallback {
    final ArtCircleFragment fragment;

    ArtCircleMoreArticleHandler(ArtCircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.carpenterRefreshing = false;
        // sayRefreshing is true only while the request runs; ArtCircleEndScrollListener skips
        // loading while it is set.
        fragment.sayRefreshing = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsArticleResponse response = JsonUtils.fromJson(s, CmsArticleResponse.class);
            if (response.getDatas() != null) {
                if (response.getCode() == 200) {
                    fragment.carpenterRefreshing = true;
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
                if (fragment.carpenterRefreshing) {
                    fragment.bindCarpenterAdapter();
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
        fragment.carpenterListView.onRefreshComplete();
        // Cleared last, after the refresh view stops, so the next scroll-triggered load can begin.
        fragment.sayRefreshing = false;
    }
}
