/*
 * Handles the reply to the hot-sell request on the goods class screen. It fills the host's
 * hot-sell list and builds that list's view. The hotSellLoaded flag is cleared when the request
 * starts and set only by a code 200 reply, so a rejected or unparsable reply leaves the view
 * untouched.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.BuyGiftResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsClassGiftResponseHandler extends ApiCallback {
    final GoodsClassActivity activity;

    GoodsClassGiftResponseHandler(GoodsClassActivity host) {
        activity = host;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared first so that a true value left by an earlier request cannot rebuild
        // the list.
        activity.hotSellLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String response) {
        try {
            //解析json数据
            BuyGiftResponse buyGiftResponse = JsonUtils.fromJson(response, BuyGiftResponse.class);
            // Replies without datas are ignored. hotBuyGift is stored even for code 400, so its
            // error text can be shown.
            if (buyGiftResponse.getDatas() != null) {
                activity.hotBuyGift = buyGiftResponse.getDatas();
                if (buyGiftResponse.getCode() == 200) {
                    //将数据添加到数组
                    activity.hotSellLoaded = true;
                    // Goods are appended with addAll, so entries already in the list stay.
                    activity.hotSellGoods.addAll(activity.hotBuyGift.getGoods_list());
                } else if (buyGiftResponse.getCode() == 400) {
                    ToastUtils.showShort(activity.hotBuyGift.getError());
                }
            }
            if (activity.hotSellLoaded) {
                activity.initHotSellList();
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
    }
}
