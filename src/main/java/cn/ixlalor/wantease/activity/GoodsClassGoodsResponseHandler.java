/*
 * Handles one page of the goods grid request on the goods class screen. When a request starts,
 * goodsLoaded is cleared and isLoadingMore is raised. A code 200 reply appends the goods, then
 * either advances pageNo or marks hasNoMore, and refreshes the grid. onFinish ends the
 * pull-to-refresh animation and lowers isLoadingMore, so the next page can be requested.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.BuyGiftResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

// 商品部分数据加载
class GoodsClassGoodsResponseHandler extends ApiCallback {
    final GoodsClassActivity activity;

    GoodsClassGoodsResponseHandler(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.goodsLoaded = false;
        // isLoadingMore is raised here as well as by the scroll listener, so reaching the bottom
        // while this request runs does not start another one.
        activity.isLoadingMore = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String response) {
        try {
            //解析json数据
            BuyGiftResponse buyGiftResponse = JsonUtils.fromJson(response, BuyGiftResponse.class);
            if (buyGiftResponse.getDatas() != null) {
                activity.buyGift = buyGiftResponse.getDatas();
                if (buyGiftResponse.getCode() == 200) {
                    //将数据添加到数组
                    activity.goodsLoaded = true;
                    activity.gridGoods.addAll(activity.buyGift.getGoods_list());
                    //分页
                    if (!buyGiftResponse.isHasmore()) {
                        activity.hasNoMore = true;
                    } else {
                        activity.pageNo++;
                    }
                } else if (buyGiftResponse.getCode() == 400) {
                    ToastUtils.showShort(activity.buyGift.getError());
                }
            }
            if (activity.goodsLoaded) {
                activity.refreshGridAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.scrollView.onRefreshComplete();
        // Lowering the flag is what lets the bottom-scroll listener request the next page.
        activity.isLoadingMore = false;
    }
}
