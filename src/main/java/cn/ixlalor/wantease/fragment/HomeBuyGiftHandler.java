/*
 * Handles the reply to one page of HomeFragment's gift list. On a code 200 reply it appends the
 * goods to buyGifts, then either sets noMoreData or advances pageIndex, and calls setupBuyGifts.
 * onFinish closes the pull refresh and clears giftsLoading, which HomeLoadMoreListener checks
 * before it requests another page.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.BuyGiftResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Callback for one page of home gifts; giftsLoading is true while it runs, blocking more load-more
 * calls.
 */
class HomeBuyGiftHandler extends ApiCallback {
    final HomeFragment owner;

    HomeBuyGiftHandler(HomeFragment homeFragment) {
        super();
        this.owner = homeFragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Cleared first, so only a successful code 200 reply leads to setupBuyGifts.
        this.owner.giftsLoaded = false;
        this.owner.giftsLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            BuyGiftResponse response = JsonUtils.fromJson(responseString, BuyGiftResponse.class);
            if (response.getDatas() != null)
            {
                this.owner.buyGift = response.getDatas();
                if(response.getCode() == 200)
                {
                    this.owner.giftsLoaded = true;
                    // Pages accumulate in buyGifts; this handler never clears the list.
                    this.owner.buyGifts.addAll(this.owner.buyGift.getGoods_list());

                    // pageIndex moves on only when the server reports more pages, e.g. from 1 to
                    // 2.
                    if (!response.isHasmore()) {
                        this.owner.noMoreData = true;
                    } else {
                        this.owner.pageIndex++;
                    }
                }
                else if(response.getCode() == 400)
                {
                    // Code 400 shows the error from datas and leaves the list unchanged.
                    ToastUtils.showShort(this.owner.buyGift.getError());
                }
            }
            if(this.owner.giftsLoaded){
                this.owner.setupBuyGifts();
            }
        }
        catch (Exception e)
        {
            // Parse errors, including a null goods list, are logged and swallowed.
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
        this.owner.pullRefresh.onRefreshComplete();
        this.owner.giftsLoading = false;
    }
}
