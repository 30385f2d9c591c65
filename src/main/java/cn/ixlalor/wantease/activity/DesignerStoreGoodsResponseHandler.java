/*
 * Appends a page of a store's goods to DesignerStoreDetailActivity.goods and tracks paging with
 * page and lastPage. onStart clears goodsLoaded and sets refreshing, which the scroll-to-bottom
 * listener checks before asking for more. onSuccess2 adds the goods_list from a 200 reply and
 * refreshes the adapter. onFinish stops the scroll view's refresh indicator and clears refreshing.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.StoreGoodsResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class DesignerStoreGoodsResponseHandler extends ApiCallback {

    final DesignerStoreDetailActivity activity;

    DesignerStoreGoodsResponseHandler(DesignerStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.goodsLoaded = false;
        activity.refreshing = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        try {
            StoreGoodsResponse response = JsonUtils.fromJson(responseString, StoreGoodsResponse.class);
            if(response.getDatas() != null){
                activity.storeGoods = response.getDatas();
                if(response.getCode() == 200){
                    activity.goodsLoaded = true;
                    activity.goods.addAll(activity.storeGoods.getGoods_list());
                    // Example: page 1 with hasmore true moves page to 2 for the next request.
                    // hasmore false sets lastPage and leaves page unchanged.
                    if(!response.isHasmore()){
                        activity.lastPage = true;
                    }else{
                        activity.page++;
                    }
                }else if(response.getCode() == 400){
                    // On a 400 reply the error text comes from the storeGoods datas stored just
                    // above.
                    ToastUtils.showShort(activity.storeGoods.getError());
                }
            }

            if(activity.goodsLoaded){
                activity.refreshAdapter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        BaseActivity.handleError(error);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // Clearing refreshing here lets the next scroll to the bottom request another page.
        activity.scrollView.onRefreshComplete();

        activity.refreshing = false;

    }
}
