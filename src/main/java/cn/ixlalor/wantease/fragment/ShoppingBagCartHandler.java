/*
 * Loads the shopping cart into ShoppingBagFragment. onStart clears cartLoaded and shows a loading
 * message only on the first load, tracked by isFirstPage. onSuccess2 parses the reply, sets
 * cartLoaded for a code 200 reply with no error, appends the returned stores to carStores and
 * refreshes the adapter. onFinish shows the empty-cart layout unless cartLoaded was set, dismisses
 * the dialog and ends the list's pull-to-refresh.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.ShoppingCarResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ShoppingBagCartHandler extends ApiCallback {
    final ShoppingBagFragment fragment;

    ShoppingBagCartHandler(ShoppingBagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.fragment.cartLoaded = false;
        if (this.fragment.isFirstPage) {
            // Cleared at once, so later refreshes load without the message.
            this.fragment.isFirstPage = false;
            this.fragment.showMessage(this.fragment.getString(R.string.text_loading));
        }
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseBody) {
        try {
            ShoppingCarResponse carResponse = JsonUtils.fromJson(responseBody, ShoppingCarResponse.class);
            if (carResponse.getDatas() != null) {
                this.fragment.shoppingCar = carResponse.getDatas();
                if (carResponse.getCode() == 200) {
                    if (this.fragment.shoppingCar.getError() != null) {
                        ToastUtils.showShort(this.fragment.shoppingCar.getError());
                    } else {
                        ShoppingBagFragment shoppingBagFragment = this.fragment;
                        shoppingBagFragment.cartLoaded = true;
                        if (this.fragment.shoppingCar.getCart_list() != null) {
                            this.fragment.carStores.addAll(this.fragment.shoppingCar.getCart_list());
                        }
                    }
                } else if (carResponse.getCode() == 400) {
                    ToastUtils.showShort(this.fragment.shoppingCar.getError());
                }
            }
            // updateCartAdapter runs after any reply that parses, including an error reply, as
            // long as carStores exists.
            if (this.fragment.carStores == null) {
                return;
            }
            this.fragment.updateCartAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
        BaseFragment.handleError(e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // A failed request, an error reply or a code other than 200 all leave cartLoaded false, so
        // the empty-cart layout shows.
        if (this.fragment.cartLoaded) {
            this.fragment.emptyCartLayout.setVisibility(View.GONE);
        } else {
            this.fragment.emptyCartLayout.setVisibility(View.VISIBLE);
        }
        this.fragment.dismissDialog();
        this.fragment.cartListView.onRefreshComplete();
    }
}
