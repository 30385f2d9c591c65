/*
 * Handles one page of the favorites request. A code 200 reply without error text appends the
 * favorites to favGoodsList, advances pageNo while the server has more, and raises
 * isLoadingCollect. onFinish ends the refresh animation and redraws the list only when that flag
 * is set. Error text in the reply, under code 200 or 400, is shown as a toast.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsCollectResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsCollectionResponseHandler extends ApiCallback {
    final GoodsCollectionActivity activity;

    GoodsCollectionResponseHandler(GoodsCollectionActivity host) {
        activity = host;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String response) {
        try {
            //解析json数据
            GoodsCollectResponse goodsCollectResponse = JsonUtils.fromJson(response, GoodsCollectResponse.class);
            if (goodsCollectResponse.getDatas() != null) {
                activity.goodsCollect = goodsCollectResponse.getDatas();
                if (goodsCollectResponse.getCode() == 200) {
                    // Code 200 alone is not success: error text in datas is shown as a toast and
                    // nothing is added.
                    if (activity.goodsCollect.getError() != null) {
                        ToastUtils.showShort(activity.goodsCollect.getError());
                    } else {
                        //将数据添加到数组
                        activity.isLoadingCollect = true;
                        activity.favGoodsList.addAll(activity.goodsCollect.getFavorites_list());
                        //分页
                        if (!goodsCollectResponse.isHasmore()) {
                            activity.isLoadingMore = true;
                        } else {
                            activity.pageNo++;
                        }
                    }
                } else if (goodsCollectResponse.getCode() == 400) {
                    ToastUtils.showShort(activity.goodsCollect.getError());
                }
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
        // The refresh animation ends whatever the reply was, even when parsing failed.
        activity.listView.onRefreshComplete();
        if (activity.isLoadingCollect) {
            activity.collectAdapter.notifyDataSetChanged();
        }
    }
}
