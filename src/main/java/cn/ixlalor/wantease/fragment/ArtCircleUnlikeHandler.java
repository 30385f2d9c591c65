/*
 * Completes an unlike request for one article in the art circle list. onStart clears likeDropped.
 * onSuccess2 parses a CmsLikeResponse, stores its datas in unlikeResult, shows any error text as a
 * toast, and sets likeDropped only on a clean 200. If the result is "true", onFinish then shows
 * the server message, writes the returned like count into the article at save's position, and
 * refreshes proExpAdapter.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CmsLikeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Same flow as the like toggle but using unlikeResult and likeDropped, and with no unlike
 * fallback.
 */
class ArtCircleUnlikeHandler extends ApiCallback {
    final ArtCircleFragment fragment;
    /**
     * The click event that started this request; its position picks the article to update.
     */
    final Event.CmsLikeSave save;

    ArtCircleUnlikeHandler(ArtCircleFragment fragment, Event.CmsLikeSave save) {
        super();
        this.fragment = fragment;
        this.save = save;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset per request so a stale success from an earlier call cannot trigger the onFinish
        // update.
        fragment.likeDropped = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsLikeResponse response = JsonUtils.fromJson(s, CmsLikeResponse.class);
            if (response.getDatas() != null) {
                // Stored before the code is checked, so the 400 branch can read the error text
                // from it.
                fragment.unlikeResult = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.unlikeResult.getError() != null) {
                        ToastUtils.showShort(fragment.unlikeResult.getError());
                    } else {
                        // Only a 200 response with no error text lets onFinish apply the new
                        // count.
                        fragment.likeDropped = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.unlikeResult.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed; likeDropped then stays false and onFinish
            // does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // A transport failure only reports the error, and the count shown is left unchanged.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.likeDropped) {
            // Any result other than "true" is silently ignored here.
            if (fragment.unlikeResult.getResult().equals("true")) {
                ToastUtils.showShort(fragment.unlikeResult.getMessage());
                // Position comes from the saved event, so articleList must not have shifted since
                // the click.
                fragment.articleList.get(save.getPosition()).setLike_count(fragment.unlikeResult.getLike_count());
                // Redraws the list so that the new count shows.
                fragment.proExpAdapter.notifyDataSetChanged();
            }
        }
    }
}
