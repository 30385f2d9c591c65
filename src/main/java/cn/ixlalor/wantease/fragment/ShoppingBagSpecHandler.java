/*
 * Loads goods detail for a cart item whose spec is being edited, then opens or refreshes the spec
 * popup. onStart clears goodDetailLoaded. onSuccess2 parses the JSON into goodDetail. On code 200
 * with no error, it sets the flag, rebuilds adInfos from the comma-separated goods_image and
 * copies goods_info. onFinish closes the loading dialog and, when the detail loaded, rebinds an
 * open popup or shows a new one for the event.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.GoodDetailGoodResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ShoppingBagSpecHandler extends ApiCallback {
    final ShoppingBagFragment fragment;

    final Event.CartEditSpec spec;

    ShoppingBagSpecHandler(ShoppingBagFragment f, Event.CartEditSpec s) {
        fragment = f;
        spec = s;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.goodDetailLoaded = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        GoodDetailGoodResponse goodDetailGoodResponse;
        try {
            goodDetailGoodResponse = JsonUtils.fromJson(responseString, GoodDetailGoodResponse.class);

            if (goodDetailGoodResponse.getDatas() != null) {
                // goodDetail is replaced before the code check, so the 400 branch below can read
                // its error text.
                fragment.goodDetail = goodDetailGoodResponse.getDatas();
                //判断返回是否有错误
                if (goodDetailGoodResponse.getCode() == HttpStatus.SC_OK) {
                    if (fragment.goodDetail.getError() != null) {
                        ToastUtils.showShort(fragment.goodDetail.getError());
                    } else {
                        fragment.goodDetailLoaded = true;
                        if (fragment.goodDetail.getGoods_image() != null) {
                            // goods_image holds several image values joined by commas; e.g.
                            // "a.jpg,b.jpg" yields two ADInfo entries, in that order.
                            String[] goods_image = fragment.goodDetail.getGoods_image().split(",");
                            if (fragment.adInfos != null) {
                                // The old entries are cleared so that adInfos holds only this
                                // goods' pictures.
                                fragment.adInfos.clear();
                            }
                            for (int i = 0; i < goods_image.length; i++) {
                                ADInfo info = new ADInfo();
                                info.setImage(goods_image[i]);
                                fragment.adInfos.add(info);
                            }
                        }
                        if (fragment.goodDetail.getGoods_info() != null) {
                            // goodsInfo keeps its previous value when the reply has none.
                            fragment.goodsInfo = fragment.goodDetail.getGoods_info();
                        }
                    }
                } else if (goodDetailGoodResponse.getCode() == HttpStatus.SC_BAD_REQUEST) {//请求失败，保留接口
                    ToastUtils.showShort(fragment.goodDetail.getError());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog closes on success and failure alike, before the popup is considered.
        fragment.dismissDialog();

        if (fragment.goodDetailLoaded) {
            // A popup already on screen is rebound in place; one that is closed or not yet created
            // is shown anchored to bagLayout.
            if (fragment.specPopup != null) {
                if (fragment.specPopup.isShowing()) {
                    fragment.bindSpecInfo();
                } else {
                    fragment.showSpecPopup(fragment.bagLayout, spec);
                }
            } else {
                fragment.showSpecPopup(fragment.bagLayout, spec);
            }
        }
    }
}
