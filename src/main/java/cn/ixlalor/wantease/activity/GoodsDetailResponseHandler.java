/*
 * Copies a goods detail reply into the detail activity and then refreshes its screen. onStart
 * clears detailLoaded. onSuccess2 sets it only for code 200 with no error in datas, filling the
 * banner images, info objects and lists. onFinish dismisses the dialog and then either calls
 * fillViews and hides noDataLayout, or shows noDataLayout. A failed request or an error reply
 * therefore ends on the no-data layout.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.response.GoodDetailGoodResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodsDetailResponseHandler extends ApiCallback {

    final NewGoodsDetailActivity activity;

    GoodsDetailResponseHandler(NewGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.detailLoaded = false;
    }

    @Override
    public void onSuccess2(int arg0, Header[] arg1, String arg2) {
        GoodDetailGoodResponse info = JsonUtils.fromJson(arg2, GoodDetailGoodResponse.class);
        if (null != info.getDatas()) {
            // goodDetail is replaced before the code is checked, so even a 400 reply that carries
            // datas overwrites the previous detail.
            activity.goodDetail = info.getDatas();
            if (info.getCode() == 200) {
                if (null != activity.goodDetail.getError()) {// 返回错误
                    ToastUtils.showShort(activity.goodDetail.getError());
                } else {
                    activity.detailLoaded = true;
                    if (null != activity.goodDetail.getGoods_image()) {
                        // goods_image is a comma-separated list: "a.jpg,b.jpg" gives two ADInfo
                        // entries, appended to bannerList in that order.
                        String[] ss = activity.goodDetail.getGoods_image().split(",");
                        // Clearing first stops a repeated load from adding images to the previous
                        // set; photoList is cleared together with bannerList.
                        if (null != activity.bannerList) {
                            activity.bannerList.clear();
                            activity.photoList.clear();
                        }
                        if (null != activity.bannerViews) {
                            activity.bannerViews.clear();
                        }
                        for (int i = 0; i < ss.length; i++) {
                            ADInfo da = new ADInfo();
                            da.setImage(ss[i]);
                            activity.bannerList.add(da);
                        }
                    }
                    // goodsInfo, storeHome and evaluateInfo are overwritten only when the reply
                    // carries them, so a missing part keeps whatever the activity already held.
                    if (null != activity.goodDetail.getGoods_info()) {
                        activity.goodsInfo = activity.goodDetail.getGoods_info();
                    }
                    if (null != activity.goodDetail.getStore_info()) {
                        activity.storeHome = activity.goodDetail.getStore_info();
                    }
                    if (null != activity.goodDetail.getGoods_evaluate_info()) {
                        activity.evaluateInfo = activity.goodDetail.getGoods_evaluate_info();
                    }
                    if (null != activity.goodDetail.getGoods_commend_list()) {
                        // These three lists are cleared and refilled in place rather than
                        // replaced, so other code holding these same list objects sees the new
                        // contents.
                        activity.commendList.clear();
                        activity.commendList.addAll(activity.goodDetail.getGoods_commend_list());
                    }
                    if (null != activity.goodDetail.getGuess_like()) {
                        activity.guessLikeList.clear();
                        activity.guessLikeList.addAll(activity.goodDetail.getGuess_like());
                    }
                    if (null != activity.goodDetail.getFavorites_data()) {
                        activity.favoritesList.clear();
                        activity.favoritesList.addAll(activity.goodDetail.getFavorites_data());
                    }
                }
            } else if (info.getCode() == 400) {
                // On code 400 the error text comes from datas, already stored in goodDetail above,
                // and detailLoaded stays false.
                ToastUtils.showShort(activity.goodDetail.getError());
            }
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
        BaseActivity.handleError(arg3);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        if (activity.detailLoaded) {
            activity.fillViews();
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
