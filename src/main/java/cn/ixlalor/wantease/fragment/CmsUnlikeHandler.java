/*
 * Completes an unlike request from HomeFragment. onStart clears likeDropped. onSuccess2 parses a
 * CmsLikeResponse, keeps its datas in unlikeResult, shows any error as a toast, and sets
 * likeDropped only for a 200 reply without error. When that flag is set and the result is "true",
 * onFinish shows the message and writes the new like count into proFansNum through
 * TextViewUtils.setTextSafely.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsLikeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for an unlike request that updates the same count field as CmsLikeHandler but makes no
 * follow-up call.
 */
class CmsUnlikeHandler extends ApiCallback {
    final HomeFragment owner;

    CmsUnlikeHandler(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Cleared for each request so that a success left over from an earlier call cannot update
        // the count in onFinish.
        this.owner.likeDropped = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            CmsLikeResponse response = JsonUtils.fromJson(responseString, CmsLikeResponse.class);
            if (response.getDatas() != null)
            {
                // Saved before the code is checked, so the 400 branch can show its error text as a
                // toast.
                this.owner.unlikeResult = response.getDatas();
                if(response.getCode() == 200)
                {
                    if(this.owner.unlikeResult.getError() != null){
                        ToastUtils.showShort(this.owner.unlikeResult.getError());
                    }else
                    {
                        this.owner.likeDropped = true;
                    }
                }
                else if (response.getCode() == 400) {
                    ToastUtils.showShort(this.owner.unlikeResult.getError());

                }
            }
        }
        catch (Exception e)
        {
            // A parse error is printed and swallowed, and likeDropped stays false.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // Network failures only report the error, and proFansNum keeps its old value.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        // The succeeded flag is checked first, so unlikeResult is read only after a clean 200 reply
        // set it.
        if (this.owner.likeDropped && this.owner.unlikeResult.getResult().equals("true"))
        {
            ToastUtils.showShort(this.owner.unlikeResult.getMessage());
             TextViewUtils.setTextSafely(this.owner.proFansNum, this.owner.unlikeResult.getLike_count());
        }

    }
}
