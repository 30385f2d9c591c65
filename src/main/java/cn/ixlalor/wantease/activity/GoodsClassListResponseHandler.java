/*
 * Loads the class list for the goods class screen and starts the goods requests after it. A code
 * 200 reply with no error text appends the classes and builds the class list. onFinish then makes
 * the first class the current one and starts both goods loads. Any other outcome leaves
 * goodsClassLoaded false, so no goods are requested.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.GoodsClassEnResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

// 加载类别信息
class GoodsClassListResponseHandler extends ApiCallback {
    final GoodsClassActivity activity;

    GoodsClassListResponseHandler(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared at the start so that onFinish only chains the goods loads when this reply
        // succeeded.
        activity.goodsClassLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String response) {
        try {
            //解析json数据
            GoodsClassEnResponse goodsClassEnResponse = JsonUtils.fromJson(response, GoodsClassEnResponse.class);
            if (goodsClassEnResponse.getDatas() != null) {
                activity.goodsClassEntity = goodsClassEnResponse.getDatas();
                if (goodsClassEnResponse.getCode() == 200) {
                    // A code 200 reply can still carry error text. In that case the text is shown
                    // as a toast and the classes are treated as not loaded.
                    if (activity.goodsClassEntity.getError() != null) {
                        ToastUtils.showShort(activity.goodsClassEntity.getError());
                    } else {
                        activity.goodsClassLoaded = true;
                        activity.goodsClassList.addAll(activity.goodsClassEntity.getClass_list());
                    }
                } else if (goodsClassEnResponse.getCode() == 400) {
                    ToastUtils.showShort(activity.goodsClassEntity.getError());
                }
            }
            if (activity.goodsClassLoaded) {
                activity.initGoodsClassList();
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
        // Goods loads run only after classes have loaded. If the class list is empty, goodsClassId
        // keeps the value it already had.
        if (activity.goodsClassLoaded) {
            if (activity.goodsClassList.size() > 0) {
                activity.goodsClassId = activity.goodsClassList.get(0).getGc_id();
            }
            // Both loads are started one after the other for the class just picked; loadGoods
            // comes first.
            activity.loadGoods();
            activity.loadMoreGoods();
        }
    }
}
