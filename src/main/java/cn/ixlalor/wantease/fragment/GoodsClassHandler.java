/*
 * Handles the reply to the goods-category request for DiscoverFragment. On a code 200 reply
 * without an error, it appends the reply's class_list to goodsClasses and sets goodsClassLoaded,
 * which onFinish checks before refreshing the category adapter.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.GoodsClassEnResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsClassHandler extends ApiCallback {
    final DiscoverFragment owner;

    GoodsClassHandler(DiscoverFragment discoverFragment)
    {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Cleared before each request so a stale true value cannot trigger an adapter update.
        this.owner.goodsClassLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            GoodsClassEnResponse response = JsonUtils.fromJson(responseString, GoodsClassEnResponse.class);
            if (response.getDatas() != null)
            {
                this.owner.goodsClass = response.getDatas();
                if(response.getCode() == 200)
                {
                    // A code 200 reply that carries an error is only shown as a toast.
                    if(this.owner.goodsClass.getError() != null){
                        ToastUtils.showShort(this.owner.goodsClass.getError());
                    }else
                    {
                        this.owner.goodsClassLoaded = true;
                        // Categories are appended and this handler never clears goodsClasses, so
                        // each successful call adds to what is already there.
                        this.owner.goodsClasses.addAll(this.owner.goodsClass.getClass_list());

                    }
                }else if (response.getCode() == 400) {
                    // For code 400 the error from datas is shown and goodsClassLoaded stays false.
                    ToastUtils.showShort(this.owner.goodsClass.getError());
                }
            }
        }
        catch (Exception e)
        {
            // Parse errors are logged and swallowed, and goodsClassLoaded keeps whatever value it
            // had reached.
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
        // Runs after success or failure; a failed, 400 or error reply leaves goodsClassLoaded false
        // and the adapter untouched.
        if(this.owner.goodsClassLoaded)
            this.owner.updateGoodsClassAdapter();
    }
}
