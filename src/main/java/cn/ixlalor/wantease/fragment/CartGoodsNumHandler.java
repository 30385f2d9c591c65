/*
 * Applies the server's answer to a cart quantity change in ShoppingBagFragment, but only once the
 * request has finished. onStart clears fragment.quantityChanged. onSuccess2 sets it only for a
 * code 200 reply whose data carries no error. onFinish reads it to decide whether to write the new
 * quantity into the cart model and onto the event's view, and then recalculates the cart total.
 * The event gives the store and goods positions that locate the changed item.
 */
package cn.ixlalor.wantease.fragment;

import android.widget.TextView;

import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.response.CarGoodsNumResponse;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class CartGoodsNumHandler extends ApiCallback {
    final Event.RefreshReduce event;
    final ShoppingBagFragment fragment;

    CartGoodsNumHandler(ShoppingBagFragment fragment, Event.RefreshReduce refreshReduce) {
        this.fragment = fragment;
        this.event = refreshReduce;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset first so that a failed request or an error reply leaves the cart untouched in
        // onFinish.
        this.fragment.quantityChanged = false;
        this.fragment.showMessage("");
    }

    @Override
    public void onSuccess2(int statusCode, Header[] headers, String responseBody) {
        try {
            CarGoodsNumResponse goodsNumResponse = JsonUtils.fromJson(responseBody, CarGoodsNumResponse.class);
            if (goodsNumResponse.getDatas() != null) {
                // The parsed data is kept on the fragment even when it carries an error, because
                // onFinish reads the quantity from there.
                this.fragment.goodsNum = goodsNumResponse.getDatas();
                if (goodsNumResponse.getCode() == 200) {
                    if (this.fragment.goodsNum.getError() != null) {
                        ToastUtils.showShort(this.fragment.goodsNum.getError());
                    } else {
                        this.fragment.quantityChanged = true;
                    }
                } else if (goodsNumResponse.getCode() == 400) {
                    ToastUtils.showShort(this.fragment.goodsNum.getError());
                }
            }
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
        this.fragment.dismissDialog();
        // The store position and goods position from the event pick the item. The model and the
        // shown text both get the quantity as a string, so a quantity of 3 becomes "3".
        if (this.fragment.quantityChanged) {
            ((CarGoods) ((CarStores) this.fragment.carStores.get(this.event.getStorePosition())).getGoods().get(this.event.getGoodPosition())).setGoods_num(this.fragment.goodsNum.getQuantity() + "");
            TextViewUtils.setTextSafely((TextView) this.event.getView(), this.fragment.goodsNum.getQuantity() + "");
            this.fragment.updateCartTotal();
        }
    }
}
