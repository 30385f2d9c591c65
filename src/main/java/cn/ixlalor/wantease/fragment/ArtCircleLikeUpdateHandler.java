package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CmsLikeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Same flow as the like toggle but using likeStateF and yLifeRefreshing, and with no unlike
 * fallback.
 */
class ArtCircleLikeUpdateHandler extends ApiCallback {
    final ArtCircleFragment fragment;
    final Event.CmsLikeSave save;

    ArtCircleLikeUpdateHandler(ArtCircleFragment fragment, Event.CmsLikeSave save) {
        super();
        this.fragment = fragment;
        this.save = save;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset per request so a stale success from an earlier call cannot trigger the onFinish
        // update.
        fragment.yLifeRefreshing = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            CmsLikeResponse response = JsonUtils.fromJson(s, CmsLikeResponse.class);
            if (response.getDatas() != null) {
                fragment.likeStateF = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.likeStateF.getError() != null) {
                        ToastUtils.showShort(fragment.likeStateF.getError());
                    } else {
                        // Only a 200 response with no error text lets onFinish apply the new
                        // count.
                        fragment.yLifeRefreshing = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.likeStateF.getError());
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
        if (fragment.yLifeRefreshing) {
            // Any result other than "true" is silently ignored here.
            if (fragment.likeStateF.getResult().equals("true")) {
                ToastUtils.showShort(fragment.likeStateF.getMessage());
                // Position comes from the saved event, so articleList must not have shifted since
                // the click.
                fragment.articleList.get(save.getPosition()).setLike_count(fragment.likeStateF.getLike_count());
                fragment.proExpAdapter.notifyDataSetChanged();
            }
        }
    }
}
