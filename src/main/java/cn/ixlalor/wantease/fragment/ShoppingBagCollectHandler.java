/*
 * Loads one page of saved goods for ShoppingBagFragment. onStart sets wishLoading. onSuccess2
 * parses the JSON and stores the data in goodsCollect. On code 200 with no error text, it appends
 * favorites_list to wishList and then either sets noMoreWishes or advances wishPage. onFinish
 * shows or hides the empty layout, ends the grid's refresh and clears wishLoading.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.GoodsCollectResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ShoppingBagCollectHandler extends ApiCallback {

    final ShoppingBagFragment fragment;

    ShoppingBagCollectHandler(ShoppingBagFragment f) {
        fragment = f;
    }

    @Override
    public void onStart() {
        super.onStart();

        // wishesLoaded is not reset here, so it stays true from any earlier successful page.
        fragment.wishLoading = true;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        GoodsCollectResponse goodsCollectResponse;
        try {
            goodsCollectResponse = JsonUtils.fromJson(responseString, GoodsCollectResponse.class);

            if (goodsCollectResponse.getDatas() != null) {
                fragment.goodsCollect = goodsCollectResponse.getDatas();
                //判断返回是否有错误
                if (goodsCollectResponse.getCode() == HttpStatus.SC_OK) {
                    if (fragment.goodsCollect.getError() != null) {
                        // An error string in the data is toasted and wishList is left unchanged.
                        ToastUtils.showShort(fragment.goodsCollect.getError());
                    } else {
                        fragment.wishesLoaded = true;
                        fragment.wishList.addAll(fragment.goodsCollect.getFavorites_list());
                        if (!goodsCollectResponse.isHasmore()) {
                            fragment.noMoreWishes = true;
                        } else {
                            // wishPage advances only while hasmore is true, e.g. page 1 becomes 2
                            // for the next load.
                            fragment.wishPage++;
                        }
                    }
                    if (fragment.wishesLoaded) {
                        fragment.updateWishAdapter();
                    }
                } else if (goodsCollectResponse.getCode() == HttpStatus.SC_BAD_REQUEST) {//请求失败，保留接口
                    // For code 400, the error text from the data is toasted.
                    ToastUtils.showShort(fragment.goodsCollect.getError());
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

        // The empty layout is hidden whenever wishesLoaded is true and shown otherwise.
        if (fragment.wishesLoaded) {
            fragment.emptyWishLayout.setVisibility(View.GONE);
        } else {
            fragment.emptyWishLayout.setVisibility(View.VISIBLE);
        }
        fragment.wishGrid.onRefreshComplete();
        fragment.wishLoading = false;
    }
}
