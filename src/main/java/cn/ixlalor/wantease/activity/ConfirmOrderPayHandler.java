/*
 * Callback for the pay order request. It parses the reply into payOrder and marks payReady only
 * for a 200 reply with no error. On finish, if ready, it opens the payment screen with the order
 * amount, the pay serial and happyType.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.response.PayOrderResposne;
import cn.ixlalor.wantease.utils.JsonUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.http.ApiCallback;

import org.apache.http.Header;

class ConfirmOrderPayHandler extends ApiCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderPayHandler(ConfirmOrderActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset at start, so an earlier success cannot open the payment screen after this request
        // fails.
        activity.payReady = false;
    }

    @Override
    public void onSuccess2(int i, Header[] headers, String s) {
        try {
            PayOrderResposne response = JsonUtils.fromJson(s, PayOrderResposne.class);
            if (response.getDatas() != null) {
                activity.payOrder = response.getDatas();
                if (response.getCode() == 200) {
                    if (activity.payOrder.getError() != null) {
                        ToastUtils.showShort(activity.payOrder.getError());
                    } else {
                        activity.payReady = true;
                    }
                } else if (response.getCode() == 400) {
                    ToastUtils.showShort(activity.payOrder.getError());
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged and leave payReady false, so no screen opens.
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
        if (activity.payReady) {
            // The price extra is the order amount turned into a string, and type is always 0 here.
            PayOrderActivity_.intent(activity).extra("price", String.valueOf(activity.confirmOrder.getOrder_amount())).extra("pay_sn", activity.payOrder.getPay_sn()).extra("type", 0).extra("happyType", activity.happyType).start();
        }
    }
}
