/*
 * Processes the reply to a like request for one article. onStart clears likeSaved. onSuccess2
 * stores the parsed result on the fragment and sets likeSaved only for a code 200 reply without an
 * error message. onFinish acts only when that flag is set. If the result string is "true", it
 * shows the server message, copies the new like count into the article at the saved position and
 * refreshes the adapter. Otherwise it calls unlikeArticle with the same request details.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CmsLikeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ArtCircleLikeToggleHandler extends ApiCallback {
    final ArtCircleFragment fragment;
    /**
     * Request details, including the list position of the article, which onFinish uses to update
     * that row.
     */
    final Event.CmsLikeSave save;

    ArtCircleLikeToggleHandler(ArtCircleFragment fragment, Event.CmsLikeSave save) {
        super();
        this.fragment = fragment;
        this.save = save;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.likeSaved = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsLikeResponse response = JsonUtils.fromJson(s, CmsLikeResponse.class);
            if (response.getDatas() != null) {
                // Kept on the fragment so onFinish can read it once parsing is done. Error
                // messages from 200 and 400 replies are shown as toasts.
                fragment.likeResult = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.likeResult.getError() != null) {
                        ToastUtils.showShort(fragment.likeResult.getError());
                    } else {
                        fragment.likeSaved = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.likeResult.getError());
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
        if (fragment.likeSaved) {
            if (fragment.likeResult.getResult().equals("true")) {
                ToastUtils.showShort(fragment.likeResult.getMessage());
                fragment.articleList.get(save.getPosition()).setLike_count(fragment.likeResult.getLike_count());
                fragment.proExpAdapter.notifyDataSetChanged();
            } else {
                // Any result other than the exact string "true" passes the same save object to
                // unlikeArticle.
                fragment.unlikeArticle(save);
            }
        }
    }
}
