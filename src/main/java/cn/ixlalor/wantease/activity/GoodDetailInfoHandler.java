/*
 * Loads the good's detail for GoodDetailActivity and fills the fields that later views read.
 * onStart clears detailLoaded and shows a loading message only on the first load. onSuccess2
 * stores the reply in goodDetail and, when the reply has no error, rebuilds the banner list and
 * copies the goods, store and evaluation parts. onFinish always closes the dialog, ends the scroll
 * view's refresh and clears firstLoad. Only after a successful load does it show the bottom bar,
 * bind the banner and goods info, and hide the white background.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.response.GoodDetailGoodResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class GoodDetailInfoHandler extends ApiCallback {
    final GoodDetailActivity activity;

    GoodDetailInfoHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.detailLoaded = false;
        // firstLoad is cleared in onFinish, so later loads such as pull-down refreshes run without
        // the loading message.
        if (activity.firstLoad) {
            activity.showMessage(activity.getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            GoodDetailGoodResponse response = JsonUtils.fromJson(
                    s, GoodDetailGoodResponse.class);
            if (response.getDatas() != null) {
                activity.goodDetail = response.getDatas();
                if (response.getCode() == 200) {
                    // A 200 reply can still carry an error text; detailLoaded then stays false and
                    // nothing is bound.
                    if (activity.goodDetail.getError() != null) {
                        ToastUtils.showShort(activity.goodDetail.getError());
                    } else {
                        activity.detailLoaded = true;
                        if (activity.goodDetail.getGoods_image() != null) {
                            // Each comma-separated entry becomes one banner item, so "a.jpg,b.jpg"
                            // gives two items in that order. An empty image text still yields one
                            // item with an empty image.
                            String[] images = activity.goodDetail
                                    .getGoods_image().split(",");
                            // Old banners and views are cleared first so a reload does not stack
                            // new items on the previous ones. banners is then added to without a
                            // null check, so it has to exist already.
                            if (activity.banners != null) {
                                activity.banners.clear();
                            }
                            if (activity.bannerViews != null) {
                                activity.bannerViews.clear();
                            }
                            for (int n = 0; n < images.length; n++) {
                                ADInfo bannerItem = new ADInfo();
                                bannerItem.setImage(images[n]);
                                activity.banners.add(bannerItem);
                            }
                        }
                        // Each part is copied only when present, so a missing part keeps the value
                        // from an earlier load.
                        if (activity.goodDetail.getGoods_info() != null) {
                            activity.goodsInfo = activity.goodDetail.getGoods_info();
                        }
                        if (activity.goodDetail.getStore_info() != null) {
                            activity.storeHome = activity.goodDetail.getStore_info();
                        }
                        if (activity.goodDetail.getGoods_evaluate_info() != null) {
                            activity.evaluateInfo = activity.goodDetail.getGoods_evaluate_info();
                        }
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.goodDetail.getError());
                }
            }
        } catch (Exception e) {
            // Any parse failure is only logged and leaves detailLoaded false.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        BaseActivity.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissDialog();
        activity.scrollView.onRefreshComplete();
        activity.firstLoad = false;
        if (activity.detailLoaded) {
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.setupBanner();
            activity.bindGoodsInfo();
            // The spec popup is refreshed only if it is showing at this moment, so its data
            // follows the reloaded detail.
            if (activity.specPopup != null) {
                if (activity.specPopup.isShowing()) {
                    activity.refreshSpecInfo();
                }
            }
            activity.whiteBg.setVisibility(View.GONE);
        }
    }
}
