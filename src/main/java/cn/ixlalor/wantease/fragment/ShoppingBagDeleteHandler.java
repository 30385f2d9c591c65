/*
 * Handles the reply to deleting one cart line for ShoppingBagFragment. onStart clears
 * cartGoodsDeleted. onSuccess2 sets the flag only for code 200 with no login field and data "1".
 * onFinish then removes goods whose cart id matches the event from carStores, drops any store left
 * with no goods, removes the id from cartGoodsMap, recalculates the total and redraws the list. A
 * login field opens the re-login screen.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.StringDataResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

class ShoppingBagDeleteHandler extends ApiCallback {
    final ShoppingBagFragment fragment;

    final Event.DelCarGoods goods;

    ShoppingBagDeleteHandler(ShoppingBagFragment f, Event.DelCarGoods g) {
        fragment = f;
        goods = g;
    }

    @Override
    public void onStart() {
        super.onStart();

        fragment.cartGoodsDeleted = false;
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseString) {
        StringDataResponse stringDataResponse;
        try {
            stringDataResponse = JsonUtils.fromJson(responseString, StringDataResponse.class);

            if (stringDataResponse.getDatas() != null) {
                String code = stringDataResponse.getDatas();
                //判断返回是否有错误
                if (stringDataResponse.getCode() == HttpStatus.SC_OK) {
                    if (stringDataResponse.getLogin() != null) {
                        // Here the re-login intent is built from the fragment itself, and
                        // cartGoodsDeleted stays false.
                        ReLoginActivity_.intent(fragment)
                                .start();
                    } else {
                        if (code.equals("1")) {
                            fragment.cartGoodsDeleted = true;
                        }
                    }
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
        // The local lists change only after the server confirms, so a failed delete leaves the
        // cart as shown.
        if (fragment.cartGoodsDeleted) {
            int i, j;
            for (i = 0; i < fragment.carStores.size(); i++) {
                for (j = 0; j < fragment.carStores.get(i).getGoods().size(); j++) {
                    // Cart ids are compared with equals, not by reference.
                    if (fragment.carStores.get(i).getGoods().get(j).getCart_id().equals(
                            goods.getCart_id())) {
                        fragment.carStores.get(i).getGoods().remove(j);
                    }
                }
                // A store left with no goods is removed from carStores.
                if (fragment.carStores.get(i).getGoods().size() <= 0) {
                    fragment.carStores.remove(i);
                }
            }

            // cartGoodsMap is keyed by cart id, as the select-all listener fills it, so the
            // deleted line is dropped there before the total is recalculated.
            fragment.cartGoodsMap.remove(goods.getCart_id());
            fragment.updateCartTotal();
            fragment.cartStoreAdapter.notifyDataSetChanged();
        }
    }
}
