/*
 * Handles the reply to a like request from HomeFragment. onSuccess2 stores the reply in likeResult
 * and sets likeSaved only for a code 200 reply with no error. onFinish then checks likeResult's
 * result: "true" shows its message and writes the like count into proFansNum, and any other value
 * calls unlikeExperience.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.CmsLikeResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CmsLikeHandler extends ApiCallback {
    final HomeFragment owner;

    CmsLikeHandler(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reset before each request so onFinish acts only on a reply to this call.
        this.owner.likeSaved = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            CmsLikeResponse response = JsonUtils.fromJson(responseString, CmsLikeResponse.class);
            if (response.getDatas() != null)
            {
                this.owner.likeResult = response.getDatas();
                if(response.getCode() == 200)
                {
                    // A code 200 reply can still carry an error; the error is shown instead of
                    // marking success.
                    if(this.owner.likeResult.getError() != null){
                        ToastUtils.showShort(this.owner.likeResult.getError());
                    }else
                    {
                        this.owner.likeSaved = true;
                    }
                }
                else if(response.getCode() == 400)
                {
                    // For code 400 the error text from datas is shown and likeSaved stays false.
                    ToastUtils.showShort(this.owner.likeResult.getError());

                }
            }
        }
        catch (Exception e)
        {
            // Parse failures are only logged; likeSaved stays false, so onFinish does nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        // Runs after success or failure; unless a like was saved, nothing in the UI changes.
        if (this.owner.likeSaved)
        {
            if(this.owner.likeResult.getResult().equals("true")){
                ToastUtils.showShort(this.owner.likeResult.getMessage());
                TextViewUtils.setTextSafely(this.owner.proFansNum, this.owner.likeResult.getLike_count());

            }
            else
            {
                // A successful reply whose result is not the string "true" leads to
                // unlikeExperience instead of a count update.
                this.owner.unlikeExperience();
            }
        }
    }
}
