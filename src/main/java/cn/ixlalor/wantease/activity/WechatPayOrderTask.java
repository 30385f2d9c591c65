/*
 * Fetches a WeChat prepay order for one order id in the background, then starts the payment. A
 * wait message shows first, the background step stores the order on the activity, and
 * onPostExecute closes the dialog and pays with the order's prepay id.
 */
package cn.ixlalor.wantease.activity;

import android.os.AsyncTask;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.wxapi.WXHttpOrder;

class WechatPayOrderTask extends AsyncTask<String, Void, String> {

    private final PayOrderActivity activity;

    private final String orderId;

    WechatPayOrderTask(PayOrderActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected String doInBackground(String... strings) {
        return fetchPrepayOrder(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        onPrepayOrderFetched(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showMessage(activity.getString(R.string.text_wechat_pay));
    }

    protected String fetchPrepayOrder(String... pairs) {
        activity.order = WXHttpOrder.httpOrder(orderId);
        // The result travels in activity.order rather than in the return value, so
        // onPrepayOrderFetched never reads its argument.
        return null;
    }

    protected void onPrepayOrderFetched(String prepayid) {
        activity.dismissDialog();
        // A null order closes the dialog but skips the payment.
        if (activity.order != null) {
            activity.payByWeixin(activity.order.getPrepay_id());
        }
    }
}
