/*
 * Handles the reply to placing an order from NewHappySendFragment. onStart clears orderPlaced.
 * onSuccess2 parses a PayOrderResposne into fragment.payOrder and sets orderPlaced only for a 200
 * reply without error text. onFinish then opens PayOrderActivity_ with the fragment's
 * selectedPrice and the order's pay_sn.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.activity.PayOrderActivity_;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.response.PayOrderResposne;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

/**
 * Places the gift card order and opens the payment page with its pay_sn.
 */
class PayOrderHandler extends ApiCallback {

    final NewHappySendFragment fragment;

    PayOrderHandler(NewHappySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.orderPlaced = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            PayOrderResposne response = JsonUtils.fromJson(s, PayOrderResposne.class);
            if (response.getDatas() != null) {
                // Kept before the code check so that both error branches can show its error text
                // and onFinish can read pay_sn.
                fragment.payOrder = response.getDatas();
                if (response.getCode() == 200) {
                    if (fragment.payOrder.getError() != null) {
                        ToastUtils.showShort(fragment.payOrder.getError());
                    } else {
                        fragment.orderPlaced = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(fragment.payOrder.getError());
                }
            }
        } catch (Exception e) {
            // A parse error is printed and swallowed; with orderPlaced false, the payment page is
            // not opened.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // A failed request reports the error and leaves orderPlaced false.
        BaseFragment.handleError(throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.orderPlaced) {
            PayOrderActivity_.intent(fragment).extra("price", fragment.selectedPrice)
                    .extra("pay_sn", fragment.payOrder.getPay_sn()).start();
        }
    }
}
