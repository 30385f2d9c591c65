/*
 * Loads one page of the user's favourite goods into WishOrderActivity, appends them to
 * favGoodsList and rebinds the grid adapter. isLoadingMore stays true from onStart until onFinish,
 * and WishOrderScrollListener checks it so no new page is requested while one is in flight.
 * pageNumber advances only when the server reports more pages; otherwise noMoreData is set.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsCollectResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsCollectHandler extends ApiCallback {
    final WishOrderActivity activity;

    GoodsCollectHandler(WishOrderActivity wishOrderActivity) {
        this.activity = wishOrderActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.isLoadingMore = true;
    }

    @Override
    public void onSuccess2(int i, Header[] headerArr, String str) {
        try {
            GoodsCollectResponse goodsCollectResponse = JsonUtils.fromJson(str, GoodsCollectResponse.class);
            if (goodsCollectResponse.getDatas() != null) {
                // The parsed page is stored on the activity before the code check, so the 400
                // branch can read its error.
                this.activity.goodsCollect = goodsCollectResponse.getDatas();
                if (goodsCollectResponse.getCode() == 200) {
                    if (this.activity.goodsCollect.getError() != null) {
                        ToastUtils.showShort(this.activity.goodsCollect.getError());
                    } else {
                        // No method in this class sets isLoading back to false, so once one page
                        // has loaded, later 200 replies also reach bindAdapter.
                        this.activity.isLoading = true;
                        this.activity.favGoodsList.addAll(this.activity.goodsCollect.getFavorites_list());
                        if (!goodsCollectResponse.isHasmore()) {
                            this.activity.noMoreData = true;
                        } else {
                            // When hasmore is true, pageNumber goes from n to n + 1 so the next
                            // request asks for the following page.
                            this.activity.pageNumber++;
                        }
                    }
                    if (this.activity.isLoading) {
                        this.activity.bindAdapter();
                    }
                } else if (goodsCollectResponse.getCode() == 400) {
                    ToastUtils.showShort(this.activity.goodsCollect.getError());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        BaseActivity.handleError(th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ends the pull-to-refresh animation whether the request succeeded or failed.
        this.activity.gridView.onRefreshComplete();
        this.activity.isLoadingMore = false;
    }
}
