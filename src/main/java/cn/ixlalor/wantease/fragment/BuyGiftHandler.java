/*
 * Handles the reply to one gift-list page request for DiscoverFragment and writes the results
 * straight into the fragment's fields. onStart clears giftPageLoaded and sets giftLoading. On a
 * code 200 reply, onSuccess2 appends the page's goods to buyGiftList, then either sets giftNoMore
 * or advances giftPage. onFinish ends the pull refresh and clears giftLoading.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.BuyGiftResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for one page of the gift list; giftLoading is true while the request is in flight.
 */
class BuyGiftHandler extends ApiCallback {
    final DiscoverFragment owner;

    BuyGiftHandler(DiscoverFragment discoverFragment)
    {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Cleared first so a failed or non-200 reply leaves it false and the adapter is not
        // refreshed.
        this.owner.giftPageLoaded = false;
        this.owner.giftLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            BuyGiftResponse response = JsonUtils.fromJson(responseString, BuyGiftResponse.class);
            // A reply with no datas is ignored entirely, even if its code is 200.
            if (response.getDatas() != null)
            {
                this.owner.buyGift = response.getDatas();
                if(response.getCode() == 200)
                {
                    this.owner.giftPageLoaded = true;
                    // Pages are appended and this handler never clears buyGiftList, so successive
                    // pages accumulate.
                    this.owner.buyGiftList.addAll(this.owner.buyGift.getGoods_list());

                    // giftPage advances only when the server reports more pages, so the next
                    // request fetches the following one; e.g. page 1 with hasmore true becomes 2.
                    if (!response.isHasmore()) {
                        this.owner.giftNoMore = true;
                    } else {
                        this.owner.giftPage++;
                    }
                }
                else if (response.getCode() == 400)
                {
                    ToastUtils.showShort(this.owner.buyGift.getError());

                }
            }
            if (this.owner.giftPageLoaded)
            {
                this.owner.updateGiftAdapter();
            }
        }
        catch (Exception e)
        {
            // Parse errors are logged and swallowed, and any flags already set stay as they are.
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
        // Runs after success or failure, so the refresh spinner and giftLoading are reset either
        // way.
        this.owner.buyGiftRefresh.onRefreshComplete();
        this.owner.giftLoading = false;
    }
}
